/*
 * Holds a single ComposableLambda that wraps ButtonContentLambda.ITEM_SPACER, created once as an
 * untracked instance on class load.
 */
package app.sessions.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignInKeyHolder {
    public static final ComposableLambda signInKey = ComposableLambdaKt.composableLambdaInstance(-175550090, false, ButtonContentLambda.ITEM_SPACER);
}
