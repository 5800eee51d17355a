package app.sessions.keys;

import compose.ComposableLambdaInstance;

/**
 * Both instances are built once at class load and shared by all callers.
 */
public abstract class AuthKeyHolder {
    public static final ComposableLambdaInstance authKeyA = new ComposableLambdaInstance(LogoContentLambda.TitleContent, false, -54388715);
    public static final ComposableLambdaInstance authKeyB = new ComposableLambdaInstance(ButtonContentLambda.OutlinedButtonContent, false, -1259224988);
}
