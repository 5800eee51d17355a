/*
 * Holds one shared composable lambda, created once when the class loads and backed by the
 * ExtraDefaultFactory singleton.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ExtraDefaults {
    public static final ComposableLambda defaultSpec;

    static {
        defaultSpec = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, ExtraDefaultFactory.INSTANCE);
    }
}
