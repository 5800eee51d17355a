package app.account5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LockAccessConfig {
    /**
     * Set once at class load from the LOCK preview lambda.
     */
    public static final ComposableLambda composable;

    static {
        PreviewLambda kAProvider = PreviewLambda.LOCK;
        composable = ComposableLambdaKt.composableLambdaInstance(55061339, false, kAProvider);
        PreviewLambda kAProvider2 = PreviewLambda.UNLOCK;
        ComposableLambdaKt.composableLambdaInstance(-60676999, false, kAProvider2);
    }
}
