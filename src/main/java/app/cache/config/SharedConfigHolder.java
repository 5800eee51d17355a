package app.cache.config;

import app.composable.ComposableLambda;

public abstract class SharedConfigHolder {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda INSTANCE = new ComposableLambda(SharedSettings.INSTANCE, false, -1057232875);
}
