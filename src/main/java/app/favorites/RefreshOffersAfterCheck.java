/*
 * Continuation for LocationProvider.awaitPermission, with slots for a CompletableDeferred, a
 * Mutex, a LocationProvider and an int index.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.sync.Mutex;

public final class RefreshOffersAfterCheck extends ContinuationImpl {
    /**
     * These four fields are mutable and not set by this class; the object slots start null and
     * stepIndex starts at 0.
     */
    public CompletableDeferred pendingItems;
    public Mutex pendingIterator;
    public LocationProvider pendingStep;
    public int stepIndex;
    public Object result;
    public final LocationProvider owner;
    public int resumeState;

    public RefreshOffersAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // awaitPermission is re-entered with 0 and this object once the sign bit of resumeState is
        // set.
        return this.owner.awaitPermission(0, this);
    }
}
