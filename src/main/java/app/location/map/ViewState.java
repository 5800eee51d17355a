/*
 * Base map view state with a loading flag, a camera update and a marker list. All three are set
 * once in the constructor and read through getters; InitialState uses false, null and an empty
 * list.
 */
package app.location.map;

import app.map.camera.CameraUpdate;

import java.util.List;

public abstract class ViewState {
    public final boolean isLoading;
    public final CameraUpdate map;
    public final List mapMarkers;

    public ViewState(boolean z, CameraUpdate viewMap, List list) {
        this.isLoading = z;
        this.map = viewMap;
        this.mapMarkers = list;
    }

    public CameraUpdate getMap() {
        return this.map;
    }

    public List getMapMarkers() {
        return this.mapMarkers;
    }

    public boolean isLoading() {
        return this.isLoading;
    }
}
