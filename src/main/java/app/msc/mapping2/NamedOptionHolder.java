package app.msc.mapping2;

import J0.ComposableLambda;

public abstract class NamedOptionHolder {
    public static final ComposableLambda option;

    static {
        // Created once during class initialization and shared by every reader of option.
        option = new ComposableLambda(IconPlaceholderContent.INSTANCE, false, 1269681092);
    }
}
