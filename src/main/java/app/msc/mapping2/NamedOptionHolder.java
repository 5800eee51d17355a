/*
 * Holds one Compose lambda, built once at class initialization from
 * IconPlaceholderContent.INSTANCE under a fixed integer key.
 */
package app.msc.mapping2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NamedOptionHolder {
    public static final ComposableLambda option;

    static {
        option = ComposableLambdaKt.composableLambdaInstance(1269681092, false, IconPlaceholderContent.INSTANCE);
    }
}
