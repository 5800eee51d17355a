/*
 * Holds one shared, untracked ComposableLambda under a fixed key. It is built once at class load
 * around DepartureCollector.instance.
 */
package app.booking.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummaryLambdaFour {
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(200861576, false, DepartureCollector.instance);
}
