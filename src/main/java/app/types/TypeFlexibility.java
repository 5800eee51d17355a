package app.types;

import app.enums.EnumEntries;
import app.error.ScreenComposablesKt;

/**
 * Ordinals follow declaration order, and FlexibilityMapping reads them at runtime.
 */
public enum TypeFlexibility {

    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;

    private static final EnumEntries entries =
            ScreenComposablesKt.enumEntriesOf(values());

}
