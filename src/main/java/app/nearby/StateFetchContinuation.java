/*
 * Suspension frame for NearbyTspRepository.loadTspPins, with slots for a repository and three
 * untyped values. Resuming stores the result, sets bit 31 of centerIsCurrentLocation while keeping
 * its low bits, and re-enters loadTspPins with a null first argument and this frame.
 */
package app.nearby;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFetchContinuation extends ContinuationImpl {
    public NearbyTspRepository state;
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int centerIsCurrentLocation;
    public final NearbyTspRepository repository;

    public StateFetchContinuation(NearbyTspRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.centerIsCurrentLocation |= Integer.MIN_VALUE;
        return this.repository.loadTspPins(null, this);
    }
}
