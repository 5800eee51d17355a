/*
 * Holds one Compose lambda, created once at class initialization from PreviewLambda.INSTANCE under
 * a fixed integer key.
 */
package app.preview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultOptionHolder {
    public static final ComposableLambda option;

    static {
        option = ComposableLambdaKt.composableLambdaInstance(-643246700, false, PreviewLambda.INSTANCE);
    }
}
