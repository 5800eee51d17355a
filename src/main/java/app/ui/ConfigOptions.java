/*
 * Builds three shared ComposableLambda instances at class load, each with its own fixed key and
 * tracking off. They wrap ComposableFunction3.buttonContent, ComposableFunction2.loadingIndicator
 * and ComposableFunction2.emptyStateMessage.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds reusable content payloads used by Jetpack Compose screens.
 */
public abstract class ConfigOptions {

    /**
     * Each instance has a distinct key, so the three are never confused with one another.
     */
    public static final ComposableLambda PRIMARY_OPTIONS =
            ComposableLambdaKt.composableLambdaInstance(-1480376802, false, ComposableFunction3.buttonContent);

    public static final ComposableLambda SECONDARY_OPTIONS =
            ComposableLambdaKt.composableLambdaInstance(323261536, false, ComposableFunction2.loadingIndicator);

    public static final ComposableLambda TERTIARY_OPTIONS =
            ComposableLambdaKt.composableLambdaInstance(-282627183, false, ComposableFunction2.emptyStateMessage);
}
