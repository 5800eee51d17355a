package app.map.pins;

import com.quavatra.biz.api.msc.model.LocationBase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended toLocationDetails call, keeping the location across the suspension.
 */
public final class LocateContinuation extends ContinuationImpl {
    public LocationBase location;
    public final PinRepository owner;
    public Object result;
    public int state;

    public LocateContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state so toLocationDetails resumes instead of restarting.
        this.state |= Integer.MIN_VALUE;
        return this.owner.toLocationDetails(null, this);
    }
}
