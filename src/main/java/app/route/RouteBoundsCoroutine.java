/*
 * Coroutine body that updates an AddressLocationViewModel's view state for a coordinate that may
 * be null, and starts resolving the coordinate when one is given. With no coordinate it publishes
 * a brand-new state whose last flag is true and whose other values are false or null. With a
 * coordinate it copies the current state, sets the third flag true and the last false, then
 * launches ResolveLocationCoroutine in the view model's scope. The body never suspends, so it
 * finishes within one call.
 */
package app.route;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import app.model.LatLng2;
import app.ui.screens.SharedUi;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RouteBoundsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LatLng2 $coords;
    public final AddressLocationViewModel this$0;

    public RouteBoundsCoroutine(AddressLocationViewModel routeViewModel, LatLng2 latLng, Continuation continuation) {
        super(2, continuation);
        this.this$0 = routeViewModel;
        this.$coords = latLng;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteBoundsCoroutine(this.this$0, this.$coords, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given continuation and runs it straight to the end;
        // the body's return value is dropped and Unit is returned.
        RouteBoundsCoroutine coroutine = (RouteBoundsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AddressLocationViewState copy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        LatLng2 latLng2 = this.$coords;
        // Both are null exactly when $coords is null, so the two null checks below always agree;
        // boxing lets null stand for a missing point.
        Double latitude = latLng2 != null ? new Double(latLng2.latitude) : null;
        Double longitude = latLng2 != null ? new Double(latLng2.longitude) : null;
        AddressLocationViewModel addressLocationViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = addressLocationViewModel.viewState;
        if (latitude == null || longitude == null) {
            // The state is replaced outright rather than copied, so an earlier geocode call and
            // device location are dropped here, unlike in the copy branch.
            copy = new AddressLocationViewState(false, false, false, null, null, true);
        } else {
            // Valid coordinates clear isInvalidCoordinate; the other fields but isLoading keep their values.
            AddressLocationViewState current = (AddressLocationViewState) mutableStateFlow.getValue();
            copy = current.copy(current.isFavoriteButtonVisible(), current.isFavorite(), true,
                    current.getGeocodeCall(), current.getDeviceLocation(), false);
        }
        mutableStateFlow.getClass();
        // The state is set before the launch below, so the new coroutine is only started once
        // viewState already holds the updated value.
        mutableStateFlow.setValue(copy);
        if (latitude != null && longitude != null) {
            // The launch uses the view model's scope, not this coroutine's. Example: coords (52.1,
            // 4.3) publish the copied state and then start ResolveLocationCoroutine with 52.1 and
            // 4.3.
            BuildersKt.launch(ViewModelKt.getViewModelScope(addressLocationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveLocationCoroutine(addressLocationViewModel, latitude, longitude, null));
        }
        return Unit.INSTANCE;
    }
}
