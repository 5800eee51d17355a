/*
 * Saves the TspRepository receiver, a boolean and the resume value so that fetchTspList can pick
 * up after a suspension.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for TspRepository.fetchTspList: keeps its locals across a suspension and re-enters the call.
public final class FlagContinuation extends ContinuationImpl {

    public TspRepository repository;
    /**
     * Boolean local kept across the suspension.
     */
    public boolean flag;
    public Object result;
    public int state;
    public final TspRepository this$0;

    public FlagContinuation(TspRepository tspRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tspRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchTspList continues from the stored state rather than
        // as a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchTspList(false, this);
    }
}
