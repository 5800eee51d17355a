package app.auth.keys;

import compose.ComposableLambdaInstance;

public abstract class AuthFlowKeyHolder {
    /**
     * Single shared instance around the loading item content, built at class load.
     */
    public static final ComposableLambdaInstance authFlowKey = new ComposableLambdaInstance(LoadingItemContent.INSTANCE, false, 1571811996);
}
