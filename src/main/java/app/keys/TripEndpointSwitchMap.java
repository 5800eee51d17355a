package app.keys;

import app.trips.TripEndpointType;

/**
 * DEPARTURE maps to 1 and ARRIVAL to 2; any other TripEndpointType ordinal reads 0.
 */
public abstract class TripEndpointSwitchMap {
    public static final int[] $SwitchMap$app$trips$TripEndpointType;

    static {
        int[] iArr = new int[TripEndpointType.values().length];
        try {
            iArr[TripEndpointType.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TripEndpointType.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$trips$TripEndpointType = iArr;
    }
}
