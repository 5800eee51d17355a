/*
 * Starting value of the time-selection details, shared through INITIAL. The constructor ignores
 * every argument, and equality holds for any InitialDetails, with a fixed hash code and the text
 * Initial, so each instance equals INITIAL.
 */
package app.booking;

import java.time.LocalDateTime;
import java.util.List;

public final class InitialDetails extends TimeSelectionState {
    public static final InitialDetails INITIAL = new InitialDetails(null, null, null, null, null, null, false, 255);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitialDetails);
    }

    @Override
    public final int hashCode() {
        return -511841294;
    }

    @Override
    public final String toString() {
        return "Initial";
    }

    public InitialDetails(LocalDateTime startTime, LocalDateTime endTime, Integer hour, Integer minute, Integer duration, List items, boolean flag, int defaultsMask) {
        super();
    }
}
