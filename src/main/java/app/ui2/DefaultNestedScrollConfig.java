/*
 * Wraps the SliderThumbLambda singleton once in a static ComposableLambda, passing false and a
 * fixed integer.
 */
package app.ui2;

import app.composables.ComposableLambda;

public abstract class DefaultNestedScrollConfig {
    public static final ComposableLambda config;

    static {
        SliderThumbLambda composable = SliderThumbLambda.INSTANCE;
        final boolean bl = false;
        config = new ComposableLambda(composable, bl, -242554210);
    }
}
