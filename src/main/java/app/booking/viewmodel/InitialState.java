/*
 * A booking state that is a marker with no data. Every field takes its default, all instances
 * compare equal, the hash is a constant and the text is "Initial".
 */
package app.booking.viewmodel;

import java.util.ArrayList;

public final class InitialState extends BookingUiState {
    /**
     * Mask 4095 sets bits 1 through 2048, so every field takes its default.
     */
    public static final InitialState EMPTY = new InitialState(null, null, false, 0, false, false, false, null, null, null, false, 4095);

    public InitialState(UpcomingEventsState upcomingEventsState, ArrayList arrayList, boolean z, int i, boolean z2, boolean z3, boolean z4, Boolean bool, ArrayList arrayList2, ArrayList arrayList3, boolean z5, int i2) {
        super(upcomingEventsState, arrayList, z, i, z2, z3, z4, bool, arrayList2, arrayList3, z5, i2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is checked, not the fields. Any two InitialState objects are therefore
        // equal, which agrees with the constant hashCode.
        if (!(other instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 140164174;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
