/*
 * Builds two shared ComposableLambda instances at class load, with distinct fixed keys and
 * tracking off. They wrap ComposableFunction3.lazyItemContent and lazyItemFallback.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ExtendedOptions {
    public static final ComposableLambda STANDARD =
            ComposableLambdaKt.composableLambdaInstance(-640338527, false, ComposableFunction3.lazyItemContent);

    public static final ComposableLambda EXTENDED =
            ComposableLambdaKt.composableLambdaInstance(-58027173, false, ComposableFunction3.lazyItemFallback);
}
