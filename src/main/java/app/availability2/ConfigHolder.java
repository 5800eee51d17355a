/*
 * Holds one composable lambda, created at class initialization around
 * RefreshIconComposable.INSTANCE, so every reader of config gets the same shared instance.
 */
package app.availability2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfigHolder {

   public static final ComposableLambda config = ComposableLambdaKt.composableLambdaInstance(522059294, false, RefreshIconComposable.INSTANCE);
}
