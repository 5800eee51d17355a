/*
 * Three button styles; the static block builds the entries list once from values(), and getEntries
 * returns that same list on every call.
 */
package app.theme5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonStyle {
    DEFAULT,
    TRANSPARENT,
    FACELIFT;

    private static final EnumEntries $ENTRIES;

    static {
        ButtonStyle[] buttonStyleArrValues = values();
        $ENTRIES = EnumEntriesKt.enumEntries(buttonStyleArrValues);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
