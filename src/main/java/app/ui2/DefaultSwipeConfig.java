/*
 * Builds one static ComposableLambda around SliderLambda.ContentLambda, with false and a fixed
 * integer.
 */
package app.ui2;

import app.composables.ComposableLambda;

public abstract class DefaultSwipeConfig {
    public static final ComposableLambda config;

    static {
        SliderLambda composable = SliderLambda.ContentLambda;
        final boolean bl = false;
        config = new ComposableLambda(composable, bl, -410149725);
    }
}
