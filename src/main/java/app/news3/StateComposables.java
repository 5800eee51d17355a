package app.news3;

import app.composable.ComposableLambda;

public abstract class StateComposables {
    /**
     * Each lambda is created once when the class loads and is reused by every composition.
     */
    public static final ComposableLambda defaultLambda = new ComposableLambda(OverflowMenuIcon.DEFAULT, false, -850057436);
    public static final ComposableLambda loadingLambda = new ComposableLambda(DropdownItemLabel.INSTANCE, false, 257803192);
    public static final ComposableLambda errorLambda = new ComposableLambda(OverflowMenuIcon.ERROR, false, 1536379240);
}
