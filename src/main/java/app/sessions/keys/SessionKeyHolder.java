/*
 * Holds a single ComposableLambda that wraps LogoContentLambda.ICON, created once as an untracked
 * instance on class load.
 */
package app.sessions.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SessionKeyHolder {
    public static final ComposableLambda sessionKey = ComposableLambdaKt.composableLambdaInstance(-524712652, false, LogoContentLambda.ICON);
}
