/*
 * Holds one Compose lambda, created at class initialization from
 * OutlinedButtonContent.thirdVariant under a fixed integer key.
 */
package app.msc.mapping2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingleOptionHolder {
    public static final ComposableLambda option;

    static {
        option = ComposableLambdaKt.composableLambdaInstance(-1030465682, false, OutlinedButtonContent.thirdVariant);
    }
}
