/*
 * Holds two shared, untracked ComposableLambda instances, created once with their own keys: one
 * wraps LogoContentLambda.HEADER and the other ButtonContentLambda.OUTLINED_BUTTON_LABEL.
 */
package app.sessions.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthKeyHolder {
    public static final ComposableLambda authKeyA = ComposableLambdaKt.composableLambdaInstance(-54388715, false, LogoContentLambda.HEADER);
    public static final ComposableLambda authKeyB = ComposableLambdaKt.composableLambdaInstance(-1259224988, false, ButtonContentLambda.OUTLINED_BUTTON_LABEL);
}
