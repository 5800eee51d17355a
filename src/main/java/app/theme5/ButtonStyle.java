package app.theme5;

import app.enums.EnumEntries;
import app.error.ScreenComposablesKt;

public enum ButtonStyle {
    DEFAULT,
    TRANSPARENT,
    FACELIFT;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES;

    static {
        ButtonStyle[] buttonStyleArrValues = values();
        $ENTRIES = ScreenComposablesKt.enumEntriesOf(buttonStyleArrValues);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
