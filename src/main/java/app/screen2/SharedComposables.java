package app.screen2;

import app.composable.ComposableLambda;

public abstract class SharedComposables {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final ComposableLambda sharedLambda = new ComposableLambda(MapShape.INSTANCE, false, -488612537);
}
