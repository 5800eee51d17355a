/*
 * Named marker anchor positions and their conversion to (u, v) fractions of the icon, measured
 * from its top-left corner.
 */
package app.map;

import kotlin.enums.EnumEntriesKt;
import kotlin.Pair;
import kotlin.enums.EnumEntries;

public enum AnchorPosition {
    DEFAULT,
    CENTER,
    TOP,
    BOTTOM,
    MAP_PIN_DEFAULT,
    MAP_PIN_SELECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Every case keeps u at 0.5, the horizontal middle, and only v changes. Example: TOP gives
     * (0.5, 0.0), the top edge centre, while MAP_PIN_SELECTED gives (0.5, 0.9), slightly above the
     * bottom edge.
     */
    public final Pair toAnchorUVPair() {
        Pair pair;
        switch (this) {
            case CENTER:
                pair = new Pair(0.5F, 0.5F);
                break;
            case TOP:
                pair = new Pair(0.5F, 0.0F);
                break;
            case BOTTOM:
                // fall through
            case MAP_PIN_DEFAULT:
                pair = new Pair(0.5F, 1.0F);
                break;
            case MAP_PIN_SELECTED:
                pair = new Pair(0.5F, 0.9F);
                break;
            // DEFAULT lands here and gets the same bottom-centre point as BOTTOM.
            default:
                pair = new Pair(0.5F, 1.0F);
                break;
        }
        return pair;
    }
}
