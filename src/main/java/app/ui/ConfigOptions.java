package app.ui;

/**
 * Holds reusable content payloads used by Jetpack Compose screens.
 */
public abstract class ConfigOptions {

    /**
     * Each of the three fields is built once at class load and reused by every caller.
     */
    public static final J0.a_2 PRIMARY_OPTIONS =
            new J0.a_2(ComposableFunction3.buttonContent, false, -1480376802);

    public static final J0.a_2 SECONDARY_OPTIONS =
            new J0.a_2(ComposableFunction2.loadingIndicator, false, 323261536);

    public static final J0.a_2 TERTIARY_OPTIONS =
            new J0.a_2(ComposableFunction2.emptyStateMessage, false, -282627183);
}
