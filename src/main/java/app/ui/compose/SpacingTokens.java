/*
 * Builds two composable lambdas once at class load and shares them through static finals. primary
 * wraps SheetComposables.fourthVariant and secondary wraps FilterChipContent.instance.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SpacingTokens {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;

    static {
        SheetComposables fourthVariant = SheetComposables.fourthVariant;
        primary = ComposableLambdaKt.composableLambdaInstance(1775139363, false, fourthVariant);

        FilterChipContent filterChipContent = FilterChipContent.instance;
        secondary = ComposableLambdaKt.composableLambdaInstance(-1757205140, false, filterChipContent);
    }
}
