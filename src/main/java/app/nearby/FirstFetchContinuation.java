package app.nearby;

import oj.d_2;

import coroutines.c_2;

/**
 * Resume frame for loadOperatingAreaOverlays; the method is re-entered with this object.
 */
public final class FirstFetchContinuation extends c_2 {
    public Object saved;
    public Object result;
    public int nuancePhraseInfo;
    public final NearbyTspRepository repository;

    public FirstFetchContinuation(NearbyTspRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and leaves the lower state bits unchanged.
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        return this.repository.loadOperatingAreaOverlays(this);
    }
}
