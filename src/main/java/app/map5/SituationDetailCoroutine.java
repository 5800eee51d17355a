/*
 * Coroutine body that pushes marker operations into the view model's operating-area LiveData. When
 * a situation is given, it also pushes a WeatherInfo built from that situation into the location
 * LiveData. It never suspends. create copies the captured view model, operations and situation
 * into a fresh instance, and invoke runs it with Unit.
 */
package app.map5;

import com.quavatra.biz.api.msc.model.Situation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mapper.SituationMapperKt;
import app.weather.WeatherInfo;
import app.geo.SituationDto;
import app.units.MeasureFormatter;
import app.situations.SituationIcons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SituationDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public final MapMarkerOperations operations;
    public final Situation situation;

    public SituationDetailCoroutine(MapViewModel mapViewModel, MapMarkerOperations mapMarkerOperations, Situation situation, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = mapViewModel;
        this.operations = mapMarkerOperations;
        this.situation = situation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SituationDetailCoroutine(this.viewModel, this.operations, this.situation, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SituationDetailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // LiveData.setValue must be called on the main thread, so this body has to run there.
        mapViewModel.getOperatingAreaLiveData().setValue(this.operations);
        Situation situation = this.situation;
        // With a null situation the location LiveData is left untouched.
        if (situation != null) {
            SituationDto situationInfo = SituationMapperKt.toSituationInfo(situation);
            // The temperature is optional. When it is absent, WeatherInfo gets a null text
            // alongside the icon resource id.
            Number f = situationInfo.getWeatherTemperatureInCelsius();
            mapViewModel.getLocationLiveData().setValue(new WeatherInfo(SituationIcons.getIconResId(situationInfo), f != null ? MeasureFormatter.Companion.formatTemperature(f.floatValue()) : null));
        }
        return Unit.INSTANCE;
    }
}
