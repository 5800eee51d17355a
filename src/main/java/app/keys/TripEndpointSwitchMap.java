/*
 * Maps TripDirection ordinals to switch case numbers, DEPARTURE 1 and ARRIVAL 2, filled once at
 * class load; any other direction keeps 0 and matches no case.
 */
package app.keys;

import app.ridesharing.TripDirection;

public abstract class TripEndpointSwitchMap {
    public static final int[] $SwitchMap$app$trips$TripEndpointType;

    static {
        int[] iArr = new int[TripDirection.values().length];
        try {
            iArr[TripDirection.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TripDirection.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$trips$TripEndpointType = iArr;
    }
}
