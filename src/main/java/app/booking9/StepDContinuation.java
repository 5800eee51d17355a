/*
 * Keeps the suspended state of a requestBookingAnnouncement call, including the repository and up
 * to five strings. It resumes the call by storing the result and re-entering the method.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {
    public BookingRepositoryImpl repository;
    public String name;
    public String token;
    public String phone;
    public String key;
    public String email;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepDContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All four arguments are null on re-entry. The strings saved in this object's fields are
        // what survive the suspension.
        return this.owner.requestBookingAnnouncement(null, null, null, null, this);
    }
}
