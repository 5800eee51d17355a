/*
 * Resume object for RideSharingViewModel.createMarkers: resuming stores the value, sets the sign
 * bit of flags and calls createMarkers(null, null, this).
 */
package app.ridesharing2;

import app.journey.JourneyRequest;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    /**
     * items and pendingItems are JourneyRequest arrays, and key and payload are untyped slots;
     * none of them is written here.
     */
    public JourneyRequest[] items;
    public int index;
    public Object key;
    public Serializable payload;
    public JourneyRequest[] pendingItems;
    public final RideSharingViewModel owner;

    public TransferContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= Integer.MIN_VALUE;
        return owner.createMarkers(null, null, this);
    }
}
