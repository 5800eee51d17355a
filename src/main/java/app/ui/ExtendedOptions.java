package app.ui;

public abstract class ExtendedOptions {
    /**
     * Both fields are built once at class load and shared by every caller.
     */
    public static final J0.a_2 STANDARD =
            new J0.a_2(ComposableFunction3.lazyItemContent, false, -640338527);

    public static final J0.a_2 EXTENDED =
            new J0.a_2(ComposableFunction3.lazyItemFallback, false, -58027173);
}
