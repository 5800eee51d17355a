package app.location.map;

import app.camera.ViewMap;

import java.util.List;

/**
 * Base for map screen states: loading flag, map and markers, all final fields set at construction.
 */
public abstract class ViewState {
    public final boolean isLoading;
    public final ViewMap map;
    public final List mapMarkers;

    public ViewState(boolean z, ViewMap viewMap, List list) {
        this.isLoading = z;
        this.map = viewMap;
        this.mapMarkers = list;
    }

    public ViewMap getMap() {
        return this.map;
    }

    public List getMapMarkers() {
        return this.mapMarkers;
    }

    public boolean isLoading() {
        return this.isLoading;
    }
}
