/*
 * Suspension frame for NearbyTspRepository.createTspItem, with slots for a pin id, a trip id, a
 * SearchType and a MapItemType. Resuming records the result, sets bit 31 of nuancePhraseInfo and
 * re-enters createTspItem with this frame and null for its three other arguments.
 */
package app.nearby;

import app.billing.result.SearchType;
import app.map3.MapItemType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinFetchContinuation extends ContinuationImpl {
    public String pinId;
    public String tripId;
    public SearchType mode;
    public MapItemType request;
    public Object result;
    public int nuancePhraseInfo;
    public final NearbyTspRepository repository;

    public PinFetchContinuation(NearbyTspRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        return this.repository.createTspItem(null, null, null, this);
    }
}
