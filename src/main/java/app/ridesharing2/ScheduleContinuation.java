/*
 * Resume object for RideSharingViewModel.loadOfferDetails. The incoming value goes to resumeValue
 * and the sign bit is set in labelBits, while value, flags, result and the other slots are never
 * written by this class.
 */
package app.ridesharing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    /**
     * selection is typed DriverDetailState; most other slots are plain Object and carry no type
     * check here.
     */
    public DriverDetailState selection;
    public String message;
    public String label;
    public Object value2;
    public Object input;
    public Object resumeValue;
    public Object items;
    public Object repository;
    public Object result;
    public int labelBits;
    public String code;
    public Object title;
    public int index;
    public final RideSharingViewModel owner;

    public ScheduleContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // Only the sign bit changes; the lower bits of labelBits are kept.
        labelBits |= Integer.MIN_VALUE;
        return owner.loadOfferDetails(null, this);
    }
}
