package app.service.config;

import app.composable.ComposableLambda;

public abstract class ServiceConfigHolder {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ComposableLambda INSTANCE = new ComposableLambda(ServiceSettings.INSTANCE, false, -1223344297);
}
