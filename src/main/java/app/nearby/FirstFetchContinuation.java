/*
 * Suspension frame for NearbyTspRepository.loadOperatingAreaOverlays: on resume it records the
 * delivered result, flags its label and re-enters that method with itself.
 */
package app.nearby;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstFetchContinuation extends ContinuationImpl {
    public Object saved;
    public Object result;
    public int nuancePhraseInfo;
    public final NearbyTspRepository repository;

    public FirstFetchContinuation(NearbyTspRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31, so a value of 1 becomes 0x80000001 and its
        // low bits still read 1.
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        return this.repository.loadOperatingAreaOverlays(this);
    }
}
