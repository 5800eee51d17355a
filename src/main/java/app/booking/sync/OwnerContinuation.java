/*
 * Holds the resumed result and label of a suspended RouteSearchViewModel.loadRecentSearches call,
 * and no other fields.
 */
package app.booking.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RouteSearchViewModel this$0;

    public OwnerContinuation(RouteSearchViewModel routeSearchViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = routeSearchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label's top bit, then re-enters loadRecentSearches with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return RouteSearchViewModel.loadRecentSearches(this.this$0, this);
    }
}
