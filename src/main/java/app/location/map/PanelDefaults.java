/*
 * One ComposableLambda, created at class load from AnimatedVisibilityContent.INSTANCE under a
 * fixed key with tracking off, shared by every caller.
 */
package app.location.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PanelDefaults {
    public static final ComposableLambda lambda;

    static {
        AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.INSTANCE;
        lambda = ComposableLambdaKt.composableLambdaInstance(-715117823, false, animatedVisibilityContent);
    }
}
