package app.logbook;

import app.composable.ComposableLambda;

public abstract class LogbookConfigHolder {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda INSTANCE = new ComposableLambda(LoadingItemComposable.INSTANCE, false, -2115242842);
}
