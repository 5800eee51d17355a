/*
 * Holds one ComposableLambda, built once at class load around ButtonLabelLambda.instance with a
 * fixed key and tracking off.
 */
package app.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultCacheSettings {
    public static final ComposableLambda cache = ComposableLambdaKt.composableLambdaInstance(1505686633, false, ButtonLabelLambda.instance);
}
