/*
 * Keeps the suspended state of TripLegBuilder.buildSections. Besides the item and section lists
 * and flags, it stores an Iterator and a target Collection, so a loop that pauses can resume from
 * the same position. invokeSuspend stores the resumed value and re-enters buildSections with
 * false, false and this object.
 */
package app.itinerary;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Collection collection;
    public boolean isDone;
    public boolean isLoading;
    public List items;
    public List sections;
    public int label;
    public int legs;
    public TripLegBuilder stateMachine;
    public Object stops;
    public Object route;
    public Object result;
    public final TripLegBuilder this$0;

    public RouteContinuation(TripLegBuilder tripLegBuilder, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tripLegBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the resume step intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildSections(false, false, this);
    }
}
