package app.ridesharing2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended fetchCommunities call. collection and iterator keep loop position between
 * suspensions.
 */
public final class CollectContinuation extends ContinuationImpl {

    public Object value;
    public int labelBits;
    public Collection collection;
    public Iterator iterator;
    public RideSharingViewModel repository;
    public final RideSharingViewModel owner;

    public CollectContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit flags this frame as resumed, so fetchCommunities continues from it.
        labelBits |= Integer.MIN_VALUE;
        return owner.fetchCommunities(null, this);
    }
}
