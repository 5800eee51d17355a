package app.pager;

import composition.ComposableLambda;

public abstract class ExtraDefaults {
    public static final ComposableLambda defaultSpec;

    static {
        // Built once when the class loads and shared by every use.
        defaultSpec = new ComposableLambda(ExtraDefaultFactory.INSTANCE, false, -1092249270);
    }
}
