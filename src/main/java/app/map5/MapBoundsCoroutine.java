/*
 * Coroutine body that hands marker operations to the map view model and, when bounds are given,
 * posts them as camera bounds. It never suspends. create rebuilds the instance with the same
 * captured values for each run, and invoke runs it right away with Unit.
 */
package app.map5;

import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class MapBoundsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public final MapMarkerOperations operations;
    public final LatLngBounds bounds;

    public MapBoundsCoroutine(MapViewModel mapViewModel, MapMarkerOperations mapMarkerOperations, LatLngBounds latLngBounds, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.operations = mapMarkerOperations;
        this.bounds = latLngBounds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MapBoundsCoroutine(this.viewModel, this.operations, this.bounds, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapBoundsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // The operations are passed to markerOperations' j even when the bounds are null.
        mapViewModel.markerOperations.j(this.operations);
        LatLngBounds latLngBounds = this.bounds;
        // With null bounds nothing is sent to cameraBounds.
        if (latLngBounds != null) {
            // The bounds go in the pair's first slot, and the second slot is null.
            mapViewModel.cameraBounds.j(new Pair(latLngBounds, null));
        }
        return Unit.INSTANCE;
    }
}
