/*
 * Holds one shared composable lambda, created once when the class loads and backed by the
 * DefaultSpecFactory singleton.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultSpecs {
    public static final ComposableLambda defaultSpec;

    static {
        defaultSpec = ComposableLambdaKt.composableLambdaInstance(127448943, false, DefaultSpecFactory.INSTANCE);
    }
}
