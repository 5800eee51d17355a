/*
 * Holds one composable lambda, created once at class load from ServiceSettings.INSTANCE with a
 * fixed group key and tracking off.
 */
package app.service.config;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ServiceConfigHolder {
    public static final ComposableLambda INSTANCE = ComposableLambdaKt.composableLambdaInstance(-1223344297, false, ServiceSettings.INSTANCE);
}
