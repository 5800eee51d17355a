/*
 * Holds one composable lambda, built once from LoadingItemComposable.instance under a fixed group
 * key with tracking turned off.
 */
package app.logbook;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LogbookConfigHolder {
    public static final ComposableLambda INSTANCE = ComposableLambdaKt.composableLambdaInstance(-2115242842, false, LoadingItemComposable.instance);
}
