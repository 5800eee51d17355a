/*
 * Holds two Compose lambdas built when the class initializes. They wrap
 * OutlinedButtonContent.firstVariant and secondVariant, each under its own fixed integer key.
 */
package app.msc.mapping2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PairOptionHolder {
    public static final ComposableLambda firstOption;
    public static final ComposableLambda secondOption;

    static {
        firstOption = ComposableLambdaKt.composableLambdaInstance(1031902337, false, OutlinedButtonContent.firstVariant);
        secondOption = ComposableLambdaKt.composableLambdaInstance(-1943346871, false, OutlinedButtonContent.secondVariant);
    }
}
