package app.map.pins;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended mapLocations call. The iterator field keeps the loop position across
 * suspensions.
 */
public final class BuildContinuation extends ContinuationImpl {
    public PinRepository repository;
    public Collection collection;
    public Iterator iterator;
    public int label;
    public final PinRepository owner;
    public Object result;

    public BuildContinuation(PinRepository pinRepository, Continuation continuation) {
        super(continuation);
        this.owner = pinRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so mapLocations treats this call as a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapLocations(null, this);
    }
}
