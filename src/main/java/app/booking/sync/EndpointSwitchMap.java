/*
 * Builds a lookup table from RoutePoint ordinal to case number: ORIGIN to 1, DESTINATION to 2, any
 * other constant or one missing at run time to 0.
 */
package app.booking.sync;

import app.trip.classification.RoutePoint;

public abstract class EndpointSwitchMap {
    public static final int[] $SwitchMap$app$places$RouteEndpoint;

    static {
        int[] iArr = new int[RoutePoint.values().length];
        try {
            iArr[RoutePoint.ORIGIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoutePoint.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$places$RouteEndpoint = iArr;
    }
}
