/*
 * Holds one ComposableLambda wrapping ContentSlotLambda.instance, created in the static
 * initializer with a fixed key and tracking off.
 */
package app.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryCacheSettings {
    public static final ComposableLambda cache;

    static {
        cache = ComposableLambdaKt.composableLambdaInstance(3330521, false, ContentSlotLambda.instance);
    }
}
