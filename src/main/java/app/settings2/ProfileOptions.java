package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Builds one composable lambda when the class loads and shares it as content. It wraps
 * ScreenSlotLambda.labelSlot with tracking turned off.
 */
public abstract class ProfileOptions {
    public static final ComposableLambda content;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1460569485, false, ScreenSlotLambda.labelSlot);
        content = composableLambda;
    }
}
