/*
 * Wraps the SubmissionContentLambda singleton once, at class load, in a composable lambda instance
 * and exposes it through the public static field.
 */
package app.media;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultConfig {
    public static final ComposableLambda composable;

    static {
        SubmissionContentLambda kAProvider2 = SubmissionContentLambda.INSTANCE;
        composable = ComposableLambdaKt.composableLambdaInstance(-1856842104, false, kAProvider2);
    }
}
