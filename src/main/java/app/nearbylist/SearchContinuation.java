/*
 * Stores values across suspension points for NearbyListViewModel.searchLocations, one field per
 * saved value, with labelBits and value used on resume.
 */
package app.nearbylist;

import app.model.LatLng2;

import com.quavatra.biz.api.msc.model.LocationBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public final NearbyListViewModel outerOwner;
    public NearbyListViewModel owner;
    public LocationBase location;
    public LatLng2 status;
    public String query;
    public boolean finished;
    public Uk.c0_2 response;
    public UiState filterState;
    public Collection results;
    public String token;
    public String key;
    public Iterator iterator;
    public Collection pendingItems;
    public Object tag;
    public List items;
    public Object value;
    public int labelBits;

    public SearchContinuation(NearbyListViewModel outer, Continuation continuation) {
        super(continuation);
        this.outerOwner = outer;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null and false for the search arguments and this object as the continuation. The
        // stored value and the sign bit set above are what the resumed call receives.
        return this.outerOwner.searchLocations(null, null, false, null, this);
    }
}
