package data.sync;

import continuations.Continuation2;
import coroutines.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public GalsaLiaState source;
    public GalsaLiaViewModel owner;
    public Object result;
    public int labelBits;
    public final GalsaLiaState self;

    public LoadContinuation(GalsaLiaState impl, Continuation2 continuation) {
        super(continuation);
        this.self = impl;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits, then re-enters fetchState with this frame and no
        // argument.
        this.labelBits |= Integer.MIN_VALUE;
        return self.fetchState(null, this);
    }
}
