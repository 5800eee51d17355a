/*
 * Keeps two composable lambdas as static constants, created once when the class loads, so every
 * caller shares one instance for visibilityContent and one for buttonContent.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthPresets {
    public final static ComposableLambda primaryOption = ComposableLambdaKt.composableLambdaInstance(360616026, false, ComposeContentLambda.visibilityContent);
    public final static ComposableLambda secondaryOption = ComposableLambdaKt.composableLambdaInstance(-1319471246, false, ComposeContentLambda.buttonContent);
}
