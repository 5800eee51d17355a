/*
 * Coroutine body that copies a RouteSettings update and a route list into RouteSettingsViewModel's
 * LiveData fields. It has no suspension point: invokeSuspend checks the incoming value, hands
 * sortMode, walkingSpeed and maxChanges to three LiveData fields through their j method, and hands
 * the route list to a fourth.
 */
package app.nearby.routesort;

import java.util.List;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.CoroutineScope;
import app.ui.model.RouteSettings;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncRoutesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RouteSettingsViewModel owner;
    public final RouteSettings update;
    public final List routes;

    public SyncRoutesLambda(RouteSettingsViewModel routeSettingsViewModel, RouteSettings routeSettings, List list, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.owner = routeSettingsViewModel;
        this.update = routeSettings;
        this.routes = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncRoutesLambda(this.owner, this.update, this.routes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the given continuation; the scope is only cast,
        // never stored.
        SyncRoutesLambda lambda = (SyncRoutesLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned, which holds because the body
        // runs straight through without suspending.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before any field is touched, so a failure found here leaves all four LiveData
        // fields unchanged.
        SharedUi.throwIfFailed(obj);
        RouteSettingsViewModel viewModel = this.owner;
        LiveData liveDataPropagation = viewModel.routeList;
        RouteSettings routeSettings = this.update;
        // Fields are set in the order sortMode, walkingSpeed, maxChanges, then routes, each to a
        // different ViewModel field.
        liveDataPropagation.j(routeSettings.sortMode);
        viewModel.selectedRoute.j(routeSettings.walkingSpeed);
        viewModel.loadingState.j(routeSettings.maxChanges);
        viewModel.routeDetail.j(this.routes);
        return Unit.INSTANCE;
    }
}
