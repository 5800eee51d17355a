/*
 * Holds the suspended state of GalsaLiaViewModel.loadState, meaning the owner and source
 * references. invokeSuspend resumes by calling loadState again with a null argument and this
 * continuation.
 */
package data.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public GalsaLiaViewModel owner;
    public GalsaLiaState source;
    public Object result;
    public int labelBits;
    public final GalsaLiaViewModel self;

    public ResumeContinuation(GalsaLiaViewModel impl, Continuation continuation) {
        super(continuation);
        this.self = impl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelBits distinguishes this re-entry from a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return self.loadState(null, this);
    }
}
