/*
 * Holds one ComposableLambda wrapping InvitationContentLambda.INSTANCE, created once when the
 * class loads, under a fixed group key and with tracking off.
 */
package app.detail.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InvitationDefaults {
    public static final ComposableLambda defaultLocal;

    static {
        InvitationContentLambda content = InvitationContentLambda.INSTANCE;
        defaultLocal = ComposableLambdaKt.composableLambdaInstance(840017734, false, content);
    }
}
