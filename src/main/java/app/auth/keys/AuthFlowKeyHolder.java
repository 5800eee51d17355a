/*
 * Holds a single ComposableLambda that wraps LoadingItemContent.INSTANCE, created once as an
 * untracked instance so that every caller reuses the same object.
 */
package app.auth.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthFlowKeyHolder {
    public static final ComposableLambda authFlowKey = ComposableLambdaKt.composableLambdaInstance(1571811996, false, LoadingItemContent.INSTANCE);
}
