/*
 * Holds one shared ComposableLambda, created at class load, that wraps FormatStyle.TWO with
 * tracking turned off.
 */
package app.time;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScheduleFormatTwo {
    public static final ComposableLambda formatTwo = ComposableLambdaKt.composableLambdaInstance(1388820700, false, FormatStyle.TWO);
}
