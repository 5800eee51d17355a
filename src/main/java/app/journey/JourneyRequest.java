/*
 * Pairs a BitmapDescriptor with its MapMarkerData in two final fields set by the constructor,
 * while defaults holds one class-wide MarkerBitmapLoader.
 */
package app.journey;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class JourneyRequest {
    public static final MarkerBitmapLoader defaults = new MarkerBitmapLoader();
    public final BitmapDescriptor request;
    public final MapMarkerData state;

    public JourneyRequest(BitmapDescriptor imageWrapper, MapMarkerData mapMarkerData) {
        this.request = imageWrapper;
        this.state = mapMarkerData;
    }
}
