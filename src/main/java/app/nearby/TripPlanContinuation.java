/*
 * Suspension frame for NearbyTspRepository.createTspItems, with slots for a SearchType, a
 * MapItemType, a key Set, two collections, an Iterator, a second repository reference and a Tsp.
 * Resuming stores the delivered result, sets bit 31 of nuancePhraseInfo while keeping its low
 * bits, and re-enters createTspItems with this frame and null for its four other arguments.
 */
package app.nearby;

import app.billing.result.SearchType;
import app.map3.MapItemType;

import com.quavatra.biz.api.msc.model.Tsp;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripPlanContinuation extends ContinuationImpl {
    public SearchType mode;
    public Collection collected;
    public Set keys;
    public Iterator iterator;
    public NearbyTspRepository repository2;
    public Collection items;
    public Object result;
    public MapItemType request;
    public int nuancePhraseInfo;
    public Tsp tsp;
    public final NearbyTspRepository repository;

    public TripPlanContinuation(NearbyTspRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override  
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.nuancePhraseInfo |= Integer.MIN_VALUE;
        return this.repository.createTspItems(null, null, null, null, this);
    }
}
