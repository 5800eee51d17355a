/*
 * Holds one shared, untracked ComposableLambda under a fixed key. It is built once at class load
 * around ResolveLegTitleContinuation.contentSix.
 */
package app.booking.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SummaryLambdaSix {
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(1444764259, false, ResolveLegTitleContinuation.contentSix);
}
