package app.account5;

public abstract class LockAccessConfig {
    /**
     * Set once at class load from the LOCK preview lambda.
     */
    public static final J0.a_2 composable;

    static {
        PreviewLambda kAProvider = PreviewLambda.LOCK;
        composable = new J0.a_2(kAProvider, false, 55061339);
        PreviewLambda kAProvider2 = PreviewLambda.UNLOCK;
        new J0.a_2(kAProvider2, false, -60676999);
    }
}
