/*
 * Holds one shared, untracked ComposableLambda under a fixed key. It is built once at class load
 * around ResolveLegTitleContinuation.contentTwo.
 */
package app.booking.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummaryLambdaTwo {
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(352440206, false, ResolveLegTitleContinuation.contentTwo);
}
