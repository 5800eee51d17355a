/*
 * Saves the locals of PagedFlowSource.load so that load can resume after suspending. These are the
 * source, a FlowCollector, two collections, an iterator and the resume value.
 */
package app.favorites;

import java.util.Collection;
import java.util.Iterator;
import pager2.PagedFlowSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

// Continuation for PagedFlowSource.load: keeps its locals across a suspension and re-enters the call.
public final class RepositoryFlowContinuation extends ContinuationImpl {

    public PagedFlowSource source;
    /**
     * Downstream collector held across the suspension.
     */
    public FlowCollector collector;
    public Collection list;
    public Collection items;
    /**
     * Iterator position is kept so a resumed call does not restart its traversal.
     */
    public Iterator iterator;
    public Object result;
    public int state;
    public final PagedFlowSource this$0;

    public RepositoryFlowContinuation(PagedFlowSource pagedFlowSource, Continuation continuation2) {
        super(continuation2);
        this.this$0 = pagedFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, not a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
