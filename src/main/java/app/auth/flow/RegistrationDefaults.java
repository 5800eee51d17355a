package app.auth.flow;

import composables.ComposableLambda;

public abstract class RegistrationDefaults {
    public static final ComposableLambda defaultLocal;

    static {
        RegistrationContentLambda content = RegistrationContentLambda.INSTANCE;
        // One shared wrapper around RegistrationContentLambda, created at class load.
        defaultLocal = new ComposableLambda(content, false, -449670193);
    }
}
