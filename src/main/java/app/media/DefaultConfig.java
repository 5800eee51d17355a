package app.media;

/**
 * Holds one composable wrapper, built once when the class loads.
 */
public abstract class DefaultConfig {
    public static final J0.a_2 composable;

    static {
        SubmissionContentLambda kAProvider2 = SubmissionContentLambda.INSTANCE;
        composable = new J0.a_2(kAProvider2, false, -1856842104);
    }
}
