package app.ui.compose;

import composition.ComposableLambda;

/**
 * Two shared composable lambdas, created once when the class is first initialized.
 */
public abstract class SpacingTokens {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;

    static {
        SheetComposables fourthVariant = SheetComposables.fourthVariant;
        primary = new ComposableLambda(fourthVariant, false, 1775139363);

        FilterChipContent filterChipContent = FilterChipContent.instance;
        secondary = new ComposableLambda(filterChipContent, false, -1757205140);
    }
}
