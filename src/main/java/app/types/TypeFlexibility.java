/*
 * Three flexibility kinds whose ordinals 0, 1 and 2 index FlexibilityMapping.switchMap.
 */
package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeFlexibility {

    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;

    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());

}
