/*
 * One shared ComposableLambda, created at class load from ContentLambda.instance under a fixed key
 * with tracking off.
 */
package app.theme3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeDefaults {
    public static final ComposableLambda lambda;

    static {
        ContentLambda contentLambda = ContentLambda.instance;
        lambda = ComposableLambdaKt.composableLambdaInstance(656720869, false, contentLambda);
    }
}
