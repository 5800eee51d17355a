package app.sessions.keys;

import compose.ComposableLambdaInstance;

public abstract class SessionKeyHolder {
    /**
     * Created once at class load, so every caller shares this instance.
     */
    public static final ComposableLambdaInstance sessionKey = new ComposableLambdaInstance(LogoContentLambda.LogoContent, false, -524712652);
}
