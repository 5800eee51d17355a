/*
 * Holds one shared, non-tracking composable lambda built around RentalCardPreview.INSTANCE under a
 * fixed key.
 */
package app.config3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultConfig {
    public static final ComposableLambda DEFAULT_CONFIG = ComposableLambdaKt.composableLambdaInstance(-1600636356, false, RentalCardPreview.INSTANCE);
}
