package app.nearby;

import oj.d_2;

import coroutines.c_2;

/**
 * Resume frame for loadTspPins; state, first, second and third hold values across suspensions.
 */
public final class StateFetchContinuation extends c_2 {
    public NearbyTspRepository state;
    public Object first;
    public Object second;
    public Object third;
    public Object result;
    public int centerIsCurrentLocation;
    public final NearbyTspRepository repository;

    public StateFetchContinuation(NearbyTspRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE changes only the sign bit, so the state number below it survives.
        this.centerIsCurrentLocation |= Integer.MIN_VALUE;
        return this.repository.loadTspPins(null, this);
    }
}
