package app.ridesharing2;

import java.util.Collection;
import java.util.Iterator;

/**
 * Frame for a suspended fetchCommunities call. collection and iterator keep loop position between
 * suspensions.
 */
public final class CollectContinuation extends qj.c_2 {

    public Object value;
    public int labelBits;
    public Collection collection;
    public Iterator iterator;
    public RideSharingViewModel repository;
    public final RideSharingViewModel owner;

    public CollectContinuation(RideSharingViewModel owner, oj.d_2 continuation) {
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
