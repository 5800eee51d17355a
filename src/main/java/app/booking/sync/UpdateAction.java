/*
 * Replaces the RouteSearchViewModel UI state with a new Search built from the current route
 * parameters and the captured string and list. create copies the captured values into a fresh
 * instance, and invoke runs it to completion at once.
 */
package app.booking.sync;

import app.content.Search;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteSearchViewModel this$0;
    public final String callback;
    public final List mapComposables;

    public UpdateAction(RouteSearchViewModel routeSearchViewModel, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = routeSearchViewModel;
        this.callback = str;
        this.mapComposables = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateAction(this.this$0, this.callback, this.mapComposables, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        UpdateAction updateAction = (UpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so ignoring its result loses nothing.
        updateAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any state changes.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.get_uiState();
        // currentRouteParams is read when the body runs, not at capture time, so it reflects the
        // view model's state at that moment.
        Search search = new Search(this.this$0.currentRouteParams(), this.callback, this.mapComposables);
        mutableStateFlow.setValue(search);
        return Unit.INSTANCE;
    }
}
