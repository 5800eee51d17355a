/*
 * Wraps two lambdas from PreviewLambda as composable lambda instances when the class loads. Only
 * the preview instance is stored in the public static field. The icon instance is created but not
 * kept.
 */
package app.account5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LockAccessConfig {
    /**
     * Set once at class load from PreviewLambda's preview lambda.
     */
    public static final ComposableLambda composable;

    static {
        Object kAProvider = PreviewLambda.INSTANCE.getPreviewLambda();
        composable = ComposableLambdaKt.composableLambdaInstance(55061339, false, kAProvider);
        Object kAProvider2 = PreviewLambda.INSTANCE.getIconLambda();
        ComposableLambdaKt.composableLambdaInstance(-60676999, false, kAProvider2);
    }
}
