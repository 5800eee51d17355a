/*
 * Represents the starting screen state with every field null. equals treats all InitialState
 * objects as equal and hashCode returns one constant, so the two stay consistent.
 */
package app.nearbylist;

import app.compass.CompassUpdate;

import java.util.List;

public final class InitialState extends UiState {
    /**
     * Mask 63 sets bits 1 through 32, so every argument is replaced by null.
     */
    public static final InitialState initial = new InitialState(null, null, null, null, null, 63);

    public InitialState(String title, List items, Boolean enabled, String subtitle, CompassUpdate filter, int mask) {
        super(title, items, enabled, subtitle, filter, mask);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -796323903;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
