package app.compose.widgets;

import runtime.ComposableLambda;

public abstract class SecondaryCacheSettings {
    public static final ComposableLambda cache;

    static {
        // Built once in the static initializer and shared by every caller.
        cache = new ComposableLambda(ContentSlotLambda.instance, false, 3330521);
    }
}
