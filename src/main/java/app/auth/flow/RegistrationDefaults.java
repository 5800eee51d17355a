/*
 * Holds one ComposableLambda wrapping RegistrationContentLambda.INSTANCE, created once when the
 * class loads, under a fixed group key and with tracking off.
 */
package app.auth.flow;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegistrationDefaults {
    public static final ComposableLambda defaultLocal;

    static {
        RegistrationContentLambda content = RegistrationContentLambda.INSTANCE;
        defaultLocal = ComposableLambdaKt.composableLambdaInstance(-449670193, false, content);
    }
}
