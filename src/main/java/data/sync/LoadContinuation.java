/*
 * Holds the suspended state of GalsaLiaState.fetchState, meaning the source and owner references.
 * invokeSuspend resumes by calling fetchState again with a null argument and this continuation.
 */
package data.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public GalsaLiaState source;
    public GalsaLiaViewModel owner;
    public Object result;
    public int labelBits;
    public final GalsaLiaState self;

    public LoadContinuation(GalsaLiaState impl, Continuation continuation) {
        super(continuation);
        this.self = impl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelBits distinguishes this re-entry from a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return self.fetchState(null, this);
    }
}
