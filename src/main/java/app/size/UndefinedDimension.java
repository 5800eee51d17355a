/*
 * A shared marker for a dimension with no size, printing as Dimension.Undefined.
 */
package app.size;

import app.charging.ChargingUiKt;

public final class UndefinedDimension extends ChargingUiKt {
    public static final UndefinedDimension UNDEFINED;

    static {
        // Only UNDEFINED is made here; equals is not overridden, so comparisons are by identity.
        final UndefinedDimension undefinedDimension = new UndefinedDimension();
        UNDEFINED = undefinedDimension;
    }

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
