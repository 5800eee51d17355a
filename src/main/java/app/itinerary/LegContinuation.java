/*
 * Keeps the suspended state of TripLegBuilder.filterStyledLeg, carrying the Leg and its LineIcon
 * across the pause. invokeSuspend stores the resumed value and calls filterStyledLeg again with
 * two nulls and this object.
 */
package app.itinerary;

import com.quavatra.biz.api.msc.model.Leg;

import app.geo.LineIcon;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegContinuation extends ContinuationImpl {
    public int label;
    public final TripLegBuilder owner;
    public LineIcon fare;
    public Leg leg;
    public Object result;

    public LegContinuation(TripLegBuilder tripLegBuilder, Continuation continuation2) {
        super(continuation2);
        this.owner = tripLegBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the resume step in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterStyledLeg(null, null, this);
    }
}
