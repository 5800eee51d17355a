/*
 * Suspension frame for LocationRepository.fetchNearbyPins: resuming stores the result, flags
 * nuancePhraseInfo and calls fetchNearbyPins again with a null first argument and this frame.
 */
package app.nearby;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public Object result;
    public int nuancePhraseInfo;
    public final LocationRepository repository;

    public RepositoryFetchContinuation(LocationRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so a value of 2 becomes 0x80000002 and the low bits still read 2.
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        // Instance entry point, so the call is made on the owning repository.
        return this.repository.fetchNearbyPins(null, this);
    }
}
