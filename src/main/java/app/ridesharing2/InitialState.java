/*
 * The starting reservation state: INSTANCE passes mask 4095, which has every bit that the parent's
 * mask constructor checks set, so title, camera update and loading fall back to null, null and
 * false.
 */
package app.ridesharing2;

import app.map.camera.CameraUpdate;

public final class InitialState extends ReservationState {

    public static final InitialState INSTANCE = new InitialState(null, null, false, 4095);

    public InitialState(String title, CameraUpdate pickerConfig, boolean loading, int mask) {
        super(title, pickerConfig, loading, mask);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any InitialState equals any other, whatever its fields hold.
            return other instanceof InitialState;
        }
    }

    @Override
    public final int hashCode() {
        return 370359480;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
