package app.sessions.keys;

import compose.ComposableLambdaInstance;

public abstract class SignInKeyHolder {
    /**
     * Single shared instance around the item content, built at class load.
     */
    public static final ComposableLambdaInstance signInKey = new ComposableLambdaInstance(ButtonContentLambda.ItemContent, false, -175550090);
}
