/*
 * Holds one composable lambda, created once at class load from SharedSettings.INSTANCE with a
 * fixed group key and tracking off.
 */
package app.cache.config;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedConfigHolder {
    public static final ComposableLambda INSTANCE = ComposableLambdaKt.composableLambdaInstance(-1057232875, false, SharedSettings.INSTANCE);
}
