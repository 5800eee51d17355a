package app.settings;

/**
 * Built once at class load and shared; every reader gets this same J0.a_2 instance.
 */
public abstract class AppSettings {

    public static final J0.a_2 settings = new J0.a_2(
            PlaceholderLambda.INSTANCE,
            false,
            -1808225802
    );
}
