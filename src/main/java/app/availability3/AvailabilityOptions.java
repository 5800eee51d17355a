/*
 * Exposes four Compose lambda singletons, each built once at class load around a
 * PlaceholderContent body; the integer passed to composableLambdaInstance is the group key Compose
 * uses to identify it, and false means the instance is not tracked.
 */
package app.availability3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AvailabilityOptions {
    public static final ComposableLambda firstOption = ComposableLambdaKt.composableLambdaInstance(1607124316, false, PlaceholderContent.first);
    public static final ComposableLambda secondOption = ComposableLambdaKt.composableLambdaInstance(3120443, false, PlaceholderContent.second);
    public static final ComposableLambda thirdOption = ComposableLambdaKt.composableLambdaInstance(1778583403, false, PlaceholderContent.third);
    public static final ComposableLambda fourthOption = ComposableLambdaKt.composableLambdaInstance(1439265269, false, PlaceholderContent.fourth);
}
