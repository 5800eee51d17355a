package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Creates a single shared composable lambda at class load from ScreenSlotLambda.iconSlot, with
 * tracking off, and exposes it as content.
 */
public abstract class RouteOptions {
    public static final ComposableLambda content;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-929861667, false, ScreenSlotLambda.iconSlot);
        content = composableLambda;
    }
}
