package app.nearby;

import app.billing.result.SearchType;

import java.util.Set;

import oj.d_2;

import coroutines.c_2;

/**
 * Resume frame for getVisibleTspIds; keys and mode are kept across the suspension.
 */
public final class KeysFetchContinuation extends c_2 {
    public Set keys;
    public SearchType mode;
    public Object result;
    public int label;
    public final NearbyTspRepository repository;

    public KeysFetchContinuation(NearbyTspRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume while the lower state bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getVisibleTspIds(null, this);
    }
}
