/*
 * Holds one composable lambda, created once with a fixed key and MapShape.INSTANCE as its body.
 */
package app.screen2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda sharedLambda = ComposableLambdaKt.composableLambdaInstance(-488612537, false, MapShape.INSTANCE);
}
