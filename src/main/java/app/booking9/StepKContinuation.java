/*
 * Holds the state of a suspended fetchBookingsPage call, including the page and count. It resumes
 * the call when the awaited result is delivered.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepKContinuation extends ContinuationImpl {
    public BookingRepositoryImpl repository;
    public int count;
    public int page;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepKContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both int arguments are 0 on re-entry. The page and count kept in this object's fields
        // hold the real values across the suspension.
        return this.owner.fetchBookingsPage(0, 0, this);
    }
}
