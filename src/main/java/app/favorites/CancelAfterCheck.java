/*
 * Continuation for LocationProvider.getCurrentLocation2; each resume stores its value in result
 * and re-enters that method with this object.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelAfterCheck extends ContinuationImpl {
    public Object result;
    public final LocationProvider owner;
    public int resumeState;

    public CancelAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added; the lower 31 bits, such as a step of 3, are left as they
        // were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.getCurrentLocation2(this);
    }
}
