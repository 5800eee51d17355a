/*
 * Saves the LegIconRepository and the resume value for fetchLegIcon2. That method is static and
 * takes the repository as its first argument.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LegIconRepository.fetchLegIcon2: keeps its locals across a suspension and re-enters the call.
public final class GatewayContinuation extends ContinuationImpl {

    /**
     * Repository local held across the suspension.
     */
    public LegIconRepository repository;
    public Object result;
    public int state;
    public final LegIconRepository this$0;

    public GatewayContinuation(LegIconRepository legIconRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = legIconRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters through the static form, passing the captured repository and this continuation
        // after flagging the resume in state's sign bit.
        return LegIconRepository.fetchLegIcon2(this.this$0, null, this);
    }
}
