package app.map.pins;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for one suspended resolveNearbyPins call. Resuming stores the result and re-enters
 * resolveNearbyPins with this same object.
 */
public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public final PinRepository owner;
    public Object result;

    public LoadContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered call treats this as a resume rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveNearbyPins(null, false, this);
    }
}
