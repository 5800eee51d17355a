/*
 * Holds one shared ComposableLambda, created at class load, that wraps FormatStyle.ONE with
 * tracking turned off.
 */
package app.time;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScheduleFormatOne {
    public static final ComposableLambda formatOne = ComposableLambdaKt.composableLambdaInstance(2126691576, false, FormatStyle.ONE);
}
