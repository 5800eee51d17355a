package app.map.camera;

import app.enums.EnumEntryList;
import app.error.ScreenComposablesKt;

public enum TransitionCause {
    UNKNOWN,
    NO_MOVEMENT_YET,
    GESTURE,
    API_ANIMATION,
    DEVELOPER_ANIMATION;

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final EnumEntryList $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
