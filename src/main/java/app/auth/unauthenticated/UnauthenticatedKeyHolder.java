/*
 * Holds a single ComposableLambda that wraps UnauthenticatedNavLambda.Instance, created once as an
 * untracked instance when the class loads.
 */
package app.auth.unauthenticated;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UnauthenticatedKeyHolder {
    public static final ComposableLambda unauthenticatedKey = ComposableLambdaKt.composableLambdaInstance(2007292184, false, UnauthenticatedNavLambda.Instance);
}
