/*
 * Turns one MapMarkerData and an already built BitmapDescriptor into Google Maps MarkerOptions: a
 * z-index from the marker's flags, the given icon, a LatLng from its coordinate and an optional
 * anchor. Nothing is cached, so each toMarkerOptions call builds a new options object from the
 * current marker values.
 */
package app.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import app.ui.support.ScreenHelpers;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Pair;

/**
 * Builds the map's MarkerOptions from one MapMarkerData and a shared icon.
 */
public final class MarkerOptionsFactory {

    public final MapMarkerData spec;
    public final BitmapDescriptor resources;

    public MarkerOptionsFactory(BitmapDescriptor resources, MapMarkerData spec) {
        this.resources = resources;
        this.spec = spec;
    }

    public final MarkerOptions toMarkerOptions() {
        MarkerOptions style = new MarkerOptions();
        MapMarkerData marker = spec;
        // 0.1 is the base layer; the branches below raise it or replace it.
        float f = 0.1F;
        Float customZIndex = marker.getCustomZIndex();
        // Selected markers and labelled static icons are drawn above the others.
        if (customZIndex != null) {
            // An explicit z-index wins over the selection and label rules, whatever its value.
            f = customZIndex.floatValue();
        } else if (!marker.getSelected()) {
            ScreenHelpers icon = marker.getIcon();
            // Example: an unselected StaticMarkerIcon with a non-null label gets 0.2, while one
            // with a null label, or any other icon type, gets 0.1.
            if (!(icon instanceof StaticMarkerIcon) || ((StaticMarkerIcon)icon).getLabel() == null) {
                f = 0.1F;
            } else {
                f = 0.2F;
            }
        } else {
            f = 0.2F;
        }
        style.zIndex(f);
        style.icon(resources);
        style.position(new LatLng(marker.getCoordinate().getLatitude(), marker.getCoordinate().getLongitude()));
        AnchorPosition anchor = marker.getCustomAnchorPosition();
        // Without a custom anchor, the MarkerOptions default anchor is kept.
        if (anchor != null) {
            Pair pair = anchor.toAnchorUVPair();
            if (pair != null) {
                // The Pair holds boxed floats, so they are unboxed through Number.
                float floatValue1 = ((Number)pair.getFirst()).floatValue();
                float floatValue2 = ((Number)pair.getSecond()).floatValue();
                style.anchor(floatValue1, floatValue2);
            }
        }
        return style;
    }
}
