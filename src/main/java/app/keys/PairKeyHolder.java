/*
 * Wraps ButtonContent.lambda1 and ButtonContent.lambda2 in untracked composable lambdas with fixed
 * keys, built once at class load and shared through the two static fields.
 */
package app.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PairKeyHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        ButtonContent buttonContent = ButtonContent.lambda1;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(87558328, false, buttonContent);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(759889547, false, ButtonContent.lambda2);
    }
}
