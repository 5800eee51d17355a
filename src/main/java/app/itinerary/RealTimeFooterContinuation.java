/*
 * Holds the paused state of the static AppHelpers.loadBitmapForSource, with the LegItemSource kept
 * in image. invokeSuspend saves the resumed value and calls that method again with two nulls and
 * this object.
 */
package app.itinerary;

import transport.trip.LegItemSource;

import app.availability3.AppHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RealTimeFooterContinuation extends ContinuationImpl {
    public LegItemSource image;
    public Object result;
    public int label;

    public RealTimeFooterContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return AppHelpers.loadBitmapForSource(null, null, this);
    }
}
