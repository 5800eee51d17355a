/*
 * Keeps a Set local, a SearchType local and the resume value for
 * TspAreaRepository.getEnabledTspIds, so the method can finish after a suspension.
 */
package app.favorites;

import java.util.Set;
import app.billing.result.SearchType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for TspAreaRepository.getEnabledTspIds: keeps its locals across a suspension and re-enters the call.
public final class TspSetContinuation extends ContinuationImpl {

    /**
     * Set local preserved across the suspension.
     */
    public Set types;
    public SearchType type;
    public Object result;
    public int state;
    public final TspAreaRepository this$0;

    public TspSetContinuation(TspAreaRepository tspAreaRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tspAreaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call rather than a new one.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getEnabledTspIds(null, this);
    }
}
