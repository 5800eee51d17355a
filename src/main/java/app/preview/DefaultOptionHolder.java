package app.preview;

import J0.ComposableLambda;

public abstract class DefaultOptionHolder {
    public static final ComposableLambda option;

    static {
        // Created once during class initialization and shared by every reader of option.
        option = new ComposableLambda(PreviewLambda.INSTANCE, false, -643246700);
    }
}
