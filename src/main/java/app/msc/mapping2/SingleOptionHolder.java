package app.msc.mapping2;

import J0.ComposableLambda;

public abstract class SingleOptionHolder {
    public static final ComposableLambda option;

    static {
        // Created once during class initialization and shared by every reader of option.
        option = new ComposableLambda(OutlinedButtonContent.thirdVariant, false, -1030465682);
    }
}
