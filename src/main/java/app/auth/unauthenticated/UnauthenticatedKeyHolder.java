package app.auth.unauthenticated;

import compose.ComposableLambdaInstance;

public abstract class UnauthenticatedKeyHolder {
    /**
     * One shared instance for the unauthenticated navigation content, created at class load.
     */
    public static final ComposableLambdaInstance unauthenticatedKey = new ComposableLambdaInstance(UnauthenticatedNavLambda.Instance, false, 2007292184);
}
