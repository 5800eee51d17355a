package app.nearby;

import oj.d_2;

import coroutines.c_2;

/**
 * Resume frame for fetchNearbyPins on LocationRepository.
 */
public final class RepositoryFetchContinuation extends c_2 {
    public Object result;
    public int nuancePhraseInfo;
    public final LocationRepository repository;

    public RepositoryFetchContinuation(LocationRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        // Static entry point, so the owning repository is passed explicitly.
        return LocationRepository.fetchNearbyPins(this.repository, null, this);
    }
}
