/*
 * Continuation for TspRepository.getLocationGroup, carrying a route name and a second
 * TspRepository slot.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadRouteAfterSearch extends ContinuationImpl {
    /**
     * routeName and routeHolder are mutable and not set here; the final owner is what
     * invokeSuspend calls.
     */
    public String routeName;
    public TspRepository routeHolder;
    public Object result;
    public int resumeState;
    public final TspRepository owner;

    public LoadRouteAfterSearch(TspRepository tspRepository, Continuation continuation) {
        super(continuation);
        this.owner = tspRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // Two nulls and this are passed, and because resumeState is flagged first, the call
        // receives the updated state.
        return this.owner.getLocationGroup(null, null, this);
    }
}
