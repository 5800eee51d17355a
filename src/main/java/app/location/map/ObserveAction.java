/*
 * Flow action, run with a FlowCollector receiver, that points the map camera back at
 * MapUtils.defaultCenter. It wraps a CenterUpdate in a CameraUpdate, passes the current mapState
 * value and that update to A_2.x, and hands the result to mapState.m. It does not emit anything to
 * the collector and returns Unit without suspending.
 */
package app.location.map;

import app.map.camera.CenterUpdate;
import app.map.camera.CameraUpdate;
import app.map2.MapUtils;

import com.google.android.gms.common.api.internal.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class ObserveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel $this_observe;

    public ObserveAction(MapViewModel mapViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.$this_observe = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ObserveAction(this.$this_observe, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector or the cast throws; apart from that it is not
        // used.
        return ((ObserveAction) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The center comes from MapUtils.defaultCenter each run, so the reset target does not
        // depend on the current state.
        CenterUpdate centerUpdate = new CenterUpdate(MapUtils.defaultCenter(), null);
        MutableStateFlow mutableStateFlow = this.$this_observe.mapState;
        // The new value is derived from the value read just before, so this step reads the state,
        // then writes it back.
        mutableStateFlow.m(A_2.x(mutableStateFlow.getValue(), new CameraUpdate(centerUpdate, 3)));
        return Unit.INSTANCE;
    }
}
