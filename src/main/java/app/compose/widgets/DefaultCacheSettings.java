package app.compose.widgets;

import runtime.ComposableLambda;

public abstract class DefaultCacheSettings {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ComposableLambda cache = new ComposableLambda(ButtonLabelLambda.instance, false, 1505686633);
}
