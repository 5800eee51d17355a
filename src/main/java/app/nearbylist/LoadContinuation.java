/*
 * Carries the suspended state of NearbyListViewModel.refreshLocations between suspensions. On
 * resume it stores the result, sets the sign bit of labelBits and calls refreshLocations again
 * with itself.
 */
package app.nearbylist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final NearbyListViewModel outerOwner;
    public NearbyListViewModel stateOwner;
    public Object result;
    public int labelBits;

    public LoadContinuation(NearbyListViewModel outer, Continuation continuation) {
        super(continuation);
        this.outerOwner = outer;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return NearbyListViewModel.refreshLocations(this.outerOwner, this);
    }
}
