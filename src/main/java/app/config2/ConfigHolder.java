/*
 * Holds one shared composable lambda, built once at class load from LoadingIndicator.instance with
 * a fixed key and tracking turned off.
 */
package app.config2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfigHolder {
    public static final ComposableLambda defaultConfig = ComposableLambdaKt.composableLambdaInstance(1031283883, false, LoadingIndicator.instance);
}
