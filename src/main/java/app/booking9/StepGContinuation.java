/*
 * Carries the state of a suspended refreshBookings call, including an iterator and the iterable it
 * walks. This lets a loop over items continue where it paused.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class StepGContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Iterable items;
    public BookingRepositoryImpl repository;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepGContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The owner is passed explicitly to the static method, together with this object, so the
        // saved iterator position comes back with the call.
        return BookingRepositoryImpl.refreshBookings(this.owner, this);
    }
}
