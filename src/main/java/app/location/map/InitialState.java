/*
 * Initial map view state: not loading, no camera update and an empty marker list. Equality checks
 * only the type, so any InitialState equals INSTANCE whatever its fields. The hash is a fixed
 * constant and toString gives "Initial".
 */
package app.location.map;

import app.map.camera.CameraUpdate;

import java.util.List;

public final class InitialState extends ViewState {
    public static final InitialState INSTANCE = new InitialState(false, null, java.util.Collections.emptyList());

    public InitialState(boolean z, CameraUpdate viewMap, List list) {
        super(z, viewMap, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj && !(obj instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1175438687;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
