package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one composable lambda, made once at class load around ScreenSlotLambda.valueSlot with
 * tracking disabled.
 */
public abstract class TripOptions {
    public static final ComposableLambda content;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-990323841, false, ScreenSlotLambda.valueSlot);
        content = composableLambda;
    }
}
