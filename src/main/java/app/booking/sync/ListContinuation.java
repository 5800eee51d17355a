/*
 * Holds the suspended state of RouteSearchViewModel.isCommunityMember, keeping a list across the
 * suspension.
 */
package app.booking.sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public int label;
    public final RouteSearchViewModel this$0;

    public ListContinuation(RouteSearchViewModel routeSearchViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = routeSearchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label without touching its low bits, then re-enters
        // isCommunityMember with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return RouteSearchViewModel.isCommunityMember(this.this$0, null, this);
    }
}
