package app.ui.compose;

import composition.ComposableLambda;

/**
 * Shared composable lambdas, created once in the static initializer. Only primary and secondary
 * are kept in fields.
 */
public abstract class ColorTokens {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;

    static {
        SheetComposables firstVariant = SheetComposables.firstVariant;
        primary = new ComposableLambda(firstVariant, false, 787383867);

        new ComposableLambda(SheetComposables.secondVariant, false, 1498805471);

        CalendarMonthContent calendarMonthContent = CalendarMonthContent.instance;
        secondary = new ComposableLambda(calendarMonthContent, false, -498817894);

        new ComposableLambda(SheetComposables.thirdVariant, false, 1221680014);
    }
}
