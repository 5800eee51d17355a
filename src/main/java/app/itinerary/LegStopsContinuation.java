/*
 * Keeps the suspended state of TripLegBuilder.resolveLegTitle, with the Leg kept across the pause.
 * invokeSuspend records the resumed value and calls resolveLegTitle again with null and this
 * object.
 */
package app.itinerary;

import com.quavatra.biz.api.msc.model.Leg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegStopsContinuation extends ContinuationImpl {
    public int label;
    public Leg leg;
    public Object result;
    public final TripLegBuilder owner;

    public LegStopsContinuation(TripLegBuilder tripLegBuilder, Continuation continuation2) {
        super(continuation2);
        this.owner = tripLegBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the stored resume step unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveLegTitle(null, this);
    }
}
