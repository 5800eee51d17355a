/*
 * Offers two rendering choices, CIRCLE and ICON, and getEntries returns the EnumEntries list that
 * is built once from values().
 */
package app.journey;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RenderMode {
    CIRCLE,
    ICON;

    private static final EnumEntries<RenderMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RenderMode> getEntries() {
        return $ENTRIES;
    }
}
