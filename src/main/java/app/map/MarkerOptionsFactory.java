package app.map;

import app.parcel.ImageWrapper;
import app.parcel.MarkerStyle;
import app.suspend.SuspendAction;
import app.ui.support.ScreenHelpers;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Pair;

/**
 * Builds a MarkerStyle from one MapMarkerData and a shared ImageWrapper icon.
 */
public final class MarkerOptionsFactory {

    public final MapMarkerData spec;
    public final ImageWrapper resources;

    public static final SuspendAction factory = new SuspendAction(2);

    public MarkerOptionsFactory(ImageWrapper resources, MapMarkerData spec) {
        this.resources = resources;
        this.spec = spec;
    }

    /**
     * Returns a new MarkerStyle on every call; spec is only read.
     */
    public final MarkerStyle toMarkerOptions() {
        MarkerStyle style = new MarkerStyle();
        MapMarkerData marker = spec;
        float f = 0.1F;
        // A non-null customZIndex overrides the selection and label rules. For example, an
        // unselected marker whose StaticMarkerIcon has no label gets 0.1.
        Float customZIndex = marker.customZIndex;
        // Selected markers and labelled static icons are drawn above the others.
        if (customZIndex != null) {
            f = customZIndex.floatValue();
        } else if (!marker.selected) {
            ScreenHelpers icon = marker.icon;
            if (!(icon instanceof StaticMarkerIcon) || ((StaticMarkerIcon)icon).label == null) {
                f = 0.1F;
            } else {
                f = 0.2F;
            }
        } else {
            f = 0.2F;
        }
        style.zIndex = f;
        style.icon = resources;
        // The position is copied from the coordinate's latitude and longitude.
        style.position = new LatLng(marker.coordinate.getLatitude(), marker.coordinate.getLongitude());
        // With no customAnchorPosition, anchorU and anchorV are left as MarkerStyle sets them.
        AnchorPosition anchor = marker.customAnchorPosition;
        if (anchor != null) {
            Pair pair = anchor.toAnchorUVPair();
            if (pair != null) {
                float floatValue1 = ((Number)pair.a).floatValue();
                float floatValue2 = ((Number)pair.b).floatValue();
                style.anchorU = floatValue1;
                style.anchorV = floatValue2;
            }
        }
        return style;
    }
}
