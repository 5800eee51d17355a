/*
 * Creates config once, as a ComposableLambda that wraps ButtonContent.INSTANCE under a fixed
 * integer key with tracking turned off.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeHolder {
    public static final ComposableLambda config = ComposableLambdaKt.composableLambdaInstance(-1921584814, false, ButtonContent.INSTANCE);
}
