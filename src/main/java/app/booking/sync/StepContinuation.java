/*
 * Holds the suspended state of RouteSearchViewModel.buildSearchRequest: the view model and two
 * RouteSearchRequestBuilder values kept across a suspension, plus the result and label.
 */
package app.booking.sync;

import app.ui.model.RouteSearchRequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public RouteSearchViewModel viewModel;
    public RouteSearchRequestBuilder firstRequest;
    public RouteSearchRequestBuilder secondRequest;
    public Object result;
    public int label;
    public final RouteSearchViewModel this$0;

    public StepContinuation(RouteSearchViewModel routeSearchViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = routeSearchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, keeping its low bits, then re-enters buildSearchRequest with this
        // object so it resumes from the stored fields.
        this.label |= Integer.MIN_VALUE;
        return RouteSearchViewModel.buildSearchRequest(this.this$0, this);
    }
}
