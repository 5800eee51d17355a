/*
 * Holds the paused state of TripLegBuilder.buildLeg, which has many values to keep alive across
 * suspensions: the leg, its texts, a TripPoint, a Bitmap, a list of items with a count and index
 * into it, and two untyped values. invokeSuspend saves the resumed value and re-enters buildLeg
 * with nulls, a zero and this object.
 */
package app.itinerary;

import android.graphics.Bitmap;

import com.quavatra.biz.api.msc.model.Leg;

import ui.trip.TripPoint;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegImageContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public String caption;
    public TripLegBuilder builder;
    public TripPoint tripPoint;
    public Bitmap bitmap;
    public int count;
    public int index;
    public String description;
    public Object result;
    public List items;
    public Leg leg;
    public int label;
    public final TripLegBuilder owner;
    public String title;
    public String subtitle;

    public LegImageContinuation(TripLegBuilder tripLegBuilder, Continuation continuation2) {
        super(continuation2);
        this.owner = tripLegBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added; the resume point below it is preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildLeg(null, null, 0, null, this);
    }
}
