/*
 * Resume state for owner.resolveCommunities, with collection and iterator slots alongside the view
 * model. invokeSuspend records the resumed value and sets label's sign bit, so a label of 2 reads
 * 0x80000002. It then re-calls resolveCommunities with this object.
 */
package app.booking10;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassengersContinuation extends ContinuationImpl {
    public BookingViewModel viewModel;
    public Collection collection;
    public Iterator iterator;
    public int label;
    public Object result;
    public final BookingViewModel owner;

    public PassengersContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCommunities(null, this);
    }
}
