/*
 * Continuation that keeps the locals of CommunitiesCollector.refreshCommunities (receiver,
 * element, collection, iterator, current item and count) across suspension points.
 */
package app.rideshare;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.StateFlowCollector;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionContinuation extends ContinuationImpl {
    public Object receiver;
    public Object element;
    public Collection collection;
    public Iterator iterator;
    public StateFlowCollector item;
    public Collection list;
    public int count;
    public int label;
    /**
     * The collector whose refreshCommunities is re-entered on resume.
     */
    public final CommunitiesCollector owner;
    public Object result;

    public CollectionContinuation(CommunitiesCollector communitiesCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = communitiesCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the function.
        this.label |= 1 << 31;
        // Both data arguments are null on resume; the continuation carries the state.
        return this.owner.refreshCommunities(null, null, this);
    }
}
