package app.msc.mapping2;

import app.ticket.ui2.DepartureArrival;

// Ordinal lookup table for switches over DepartureArrival.
public abstract class DepartureArrivalSwitchMap {
    public static final int[] $SwitchMap$y8$DepartureArrival;

    static {
        // Indexed by ordinal: DEPARTURE maps to 1, ARRIVAL to 2, and any other constant to 0.
        int[] is = new int[DepartureArrival.values().length];
        try {
            is[DepartureArrival.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DepartureArrival.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$y8$DepartureArrival = is;
    }
}
