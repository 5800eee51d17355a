/*
 * Mutable holder for what the map has drawn: a polyline, polygon overlays, situation markers with
 * their DTOs, a selected marker pair and a marker cache. clearOverlays removes the polyline and
 * the selected marker from the map. It also removes every polygon unless keepOverlays is true.
 * clearSelection can be called alone to drop only the selection.
 */
package app.map5;

import app.ui.callback.CallbackListener;

import app.geo.SituationDto;
import app.map.MapMarkerData;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class MapOverlayState {
    /**
     * When the second element is a Marker, clearSelection removes it from the map.
     */
    public Pair selectedPair;
    public int selectedIndex;
    public int clusterIndex;
    public Polyline markerHandle;
    public CallbackListener callbackListener;
    public LinkedHashMap<MapMarkerData, Marker> markerCache = new LinkedHashMap<>();
    public ArrayList<Polygon> overlayHandles = new ArrayList<>();
    public Marker selectedMarker;
    /**
     * AirQualityMarkersCoroutine appends to markers and situationDtos in the same step. Each
     * marker is tagged with its situation's index in the input list.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    public ArrayList<SituationDto> situationDtos = new ArrayList<>();
    /** Run once the map fragment has its map (the trip and journey details fit their content then). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onMapReady;

    public final void clearSelection() {
        Pair pair = this.selectedPair;
        if (pair != null) {
            Marker marker = (Marker) pair.getSecond();
            if (marker != null) {
                marker.remove();
            }
        }
        // Cleared even when the pair held no marker.
        this.selectedPair = null;
    }

    public final void clearOverlays(boolean keepOverlays) {
        Polyline markerHandle = this.markerHandle;
        if (markerHandle != null) {
            markerHandle.remove();
        }
        // Nulled so that a later call does not try to remove the same polyline again.
        this.markerHandle = null;
        clearSelection();
        // With keepOverlays true, the polygons stay both on the map and in the list.
        if (!keepOverlays) {
            ArrayList<Polygon> overlayHandles = this.overlayHandles;
            Iterator<Polygon> iterator = overlayHandles.iterator();
            while (iterator.hasNext()) {
                Polygon next = iterator.next();
                // A failure here (RuntimeRemoteException) rethrows before clear(), so the remaining
                // handles stay in the list.
                next.remove();
            }
            overlayHandles.clear();
        }
    }


}
