/*
 * Suspend state frame for MapViewModel.toMapMarker. Across suspension it keeps a boolean in Z$0,
 * the view model, a Location, a Serializable, and the marker icon, label and style, so marker
 * building can pause between steps and pick up with those values. On resume it sets the label's
 * sign bit and calls toMapMarker with nulls, false and itself.
 */
package app.location.map;

import app.journey.MarkerIcon;
import app.marker.MarkerLabel;
import app.marker.MarkerStyle;

import com.quavatra.biz.api.msc.model.Location;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public boolean Z$0;
    public MapViewModel L$0;
    public Location L$1;
    public Serializable L$2;
    public MarkerIcon L$3;
    public MarkerLabel L$4;
    public MarkerStyle L$5;
    public Object result;
    public int label;
    public final MapViewModel this$0;

    public LocationContinuation(MapViewModel mapViewModel, Continuation continuation2) {
        super(continuation2);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toMapMarker(null, null, false, this);
    }
}
