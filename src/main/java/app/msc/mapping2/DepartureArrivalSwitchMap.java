/*
 * Maps TripDirection ordinals to case numbers, DEPARTURE to 1 and ARRIVAL to 2. The array is sized
 * by values().length, so any other constant reads 0.
 */
package app.msc.mapping2;

import app.ridesharing.TripDirection;

// Ordinal lookup table for switches over DepartureArrival.
public abstract class DepartureArrivalSwitchMap {
    public static final int[] $SwitchMap$y8$DepartureArrival;

    static {
        int[] is = new int[TripDirection.values().length];
        try {
            is[TripDirection.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TripDirection.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$y8$DepartureArrival = is;
    }
}
