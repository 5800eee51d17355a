/*
 * Creates three Compose lambda wrappers when the class loads, each with its own fixed key and
 * tracking off. Each one wraps a different block taken from the SpacerLambda companion, and
 * callers share these static instances.
 */
package app.weather.values;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WeatherConstants {
   public static final ComposableLambda primaryEntry = ComposableLambdaKt.composableLambdaInstance(-1743595807, false, SpacerLambda.Companion.getINSTANCE0());
   public static final ComposableLambda secondaryEntry = ComposableLambdaKt.composableLambdaInstance(386517137, false, SpacerLambda.Companion.getINSTANCE1());
   public static final ComposableLambda tertiaryEntry = ComposableLambdaKt.composableLambdaInstance(625079510, false, SpacerLambda.Companion.getINSTANCE2());
}
