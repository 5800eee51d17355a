/*
 * Static holders for composable lambdas, each built once when the class loads. primary wraps
 * SheetComposables.firstVariant and secondary wraps CalendarMonthContent.instance. The same
 * initializer also builds instances for two other sheet variants.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ColorTokens {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;

    static {
        SheetComposables firstVariant = SheetComposables.firstVariant;
        primary = ComposableLambdaKt.composableLambdaInstance(787383867, false, firstVariant);

        ComposableLambdaKt.composableLambdaInstance(1498805471, false, SheetComposables.secondVariant);

        CalendarMonthContent calendarMonthContent = CalendarMonthContent.instance;
        secondary = ComposableLambdaKt.composableLambdaInstance(-498817894, false, calendarMonthContent);

        ComposableLambdaKt.composableLambdaInstance(1221680014, false, SheetComposables.thirdVariant);
    }
}
