/*
 * Suspension frame for NearbyTspRepository.getVisibleTspIds, with slots for a key Set and a
 * SearchType. On resume it records the result, sets the sign bit of label while keeping its low
 * bits, and re-enters getVisibleTspIds with null for the other argument and itself as the
 * continuation.
 */
package app.nearby;

import app.billing.result.SearchType;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeysFetchContinuation extends ContinuationImpl {
    public Set keys;
    public SearchType mode;
    public Object result;
    public int label;
    public final NearbyTspRepository repository;

    public KeysFetchContinuation(NearbyTspRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getVisibleTspIds(null, this);
    }
}
