package app.msc.mapping2;

import J0.ComposableLambda;

public abstract class PairOptionHolder {
    public static final ComposableLambda firstOption;
    public static final ComposableLambda secondOption;

    static {
        // Both instances are created once during class initialization and shared for the life of
        // the class.
        firstOption = new ComposableLambda(OutlinedButtonContent.firstVariant, false, 1031902337);
        secondOption = new ComposableLambda(OutlinedButtonContent.secondVariant, false, -1943346871);
    }
}
