/*
 * Holds the suspended state of RouteRepository.getEarlierRoute between resumptions. L$0 and L$1
 * are slots for a RouteRepository and a String, which this class never writes itself. On resume,
 * invokeSuspend saves the result, sets the sign bit of label, and calls getEarlierRoute again with
 * null and itself.
 */
package app.route2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteLookupContinuation extends ContinuationImpl {
    public RouteRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final RouteRepository this$0;

    public RouteLookupContinuation(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = routeRepository;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getEarlierRoute(null, this);
    }
}
