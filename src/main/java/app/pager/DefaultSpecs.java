package app.pager;

import composition.ComposableLambda;

public abstract class DefaultSpecs {
    public static final ComposableLambda defaultSpec;

    static {
        // Built once when the class loads and shared by every use.
        defaultSpec = new ComposableLambda(DefaultSpecFactory.INSTANCE, false, 127448943);
    }
}
