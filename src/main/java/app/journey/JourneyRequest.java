package app.journey;

import app.parcel.ImageWrapper;

public final class JourneyRequest {
    /**
     * One MarkerBitmapLoader shared by every request.
     */
    public static final MarkerBitmapLoader defaults = new MarkerBitmapLoader();
    public final ImageWrapper request;
    public final MapMarkerData state;

    /**
     * Both values are stored as given, with no null checks.
     */
    public JourneyRequest(ImageWrapper imageWrapper, MapMarkerData mapMarkerData) {
        this.request = imageWrapper;
        this.state = mapMarkerData;
    }
}
