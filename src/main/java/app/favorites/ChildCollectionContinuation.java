/*
 * Holds the repository, a collection, an iterator over it and the resume value for a suspended
 * loadTransportationIcons call. When resumed, it restarts that method with itself.
 */
package app.favorites;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LegIconRepository.loadTransportationIcons: keeps its locals across a suspension and re-enters the call.
public final class ChildCollectionContinuation extends ContinuationImpl {

    public LegIconRepository repository;
    public Collection items;
    public Iterator iterator;
    public Object result;
    /**
     * Resume point of the call. The sign bit set below flags a resumed call.
     */
    public int state;
    public final LegIconRepository this$0;

    public ChildCollectionContinuation(LegIconRepository legIconRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = legIconRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention, the callee clears this bit and continues from its
        // saved label instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadTransportationIcons(null, this);
    }
}
