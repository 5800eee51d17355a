package app.map5;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavatra.biz.api.msc.model.AirQualityConditionEnum;
import com.quavatra.biz.api.msc.model.Leg;
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate;
import com.quavatra.biz.api.msc.model.Situation;
import com.quavatra.biz.api.msc.model.SituationAirQualityDetails;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import transport.trip.LegItemSource;
import app.cache.IconCache;
import app.cache.bluetooth.IconFactory;
import app.geo.SituationDto;
import app.util.compose.AppHelpers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

/**
 * Starts the endpoint and leg loaders, then adds one map marker for each situation whose air
 * quality is neither VERY_GOOD nor GOOD.
 */
public final class AirQualityMarkersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LegItemSource route;
    public final TripMapFragment mapFragment;
    public final IconCache resourceLoader;
    public final List situations;

    public AirQualityMarkersCoroutine(LegItemSource legItemSource, TripMapFragment tripMapFragment, IconCache iconCache, List list, Continuation continuation2) {
        super(2, continuation2);
        this.route = legItemSource;
        this.mapFragment = tripMapFragment;
        this.resourceLoader = iconCache;
        this.situations = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AirQualityMarkersCoroutine(this.route, this.mapFragment, this.resourceLoader, this.situations, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AirQualityMarkersCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapOverlayState markerState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TripMapFragment tripMapFragment = this.mapFragment;
        tripMapFragment.getClass();
        LegItemSource legItemSource = this.route;
        IconCache iconCache = this.resourceLoader;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripMapFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EndpointMarkerLoader(tripMapFragment, legItemSource, iconCache, null));
        Leg leg = legItemSource.leg;
        if (leg != null) {
            // The route loader is only started when the source has a leg.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripMapFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LegRouteLoader(tripMapFragment, leg, iconCache, null));
        }
        List list = this.situations;
        // A null list leaves the stored situations untouched; a non-null list, even an empty one,
        // clears them first.
        if (list != null) {
            markerState = tripMapFragment.markerState;
            if (markerState != null) {
                ArrayList arrayList = markerState.situationDtos;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            Context context = tripMapFragment.getContext();
            // Without a context no icons can be built, so no markers are added, although the
            // stored situations were already cleared.
            IconFactory iconFactory = context != null ? new IconFactory((FragmentContextWrapper) context, false) : null;
            if (iconFactory != null) {
                int i = 0;
                for (Object obj2 : list) {
                    // i counts every entry, including those skipped below, so it is the entry's
                    // position in situations.
                    int i2 = i + 1;
                    // i can only be negative after int overflow, which would take more than
                    // Integer.MAX_VALUE entries.
                    if (i < 0) {
                        lj.n_2.m0();
                        throw null;
                    }
                    Situation situation = (Situation) obj2;
                    Iterable asList = (Iterable) lj.n_2.h0(new AirQualityConditionEnum[]{AirQualityConditionEnum.VERY_GOOD, AirQualityConditionEnum.GOOD});
                    SituationAirQualityDetails airQualityDetails = situation.getAirQualityDetails();
                    // Situations with no air quality details or no condition also pass this test
                    // and get a marker.
                    if (!lj.m_2.D0(asList, airQualityDetails != null ? airQualityDetails.getCondition() : null)) {
                        SituationDto situationInfo = AppHelpers.toSituationInfo(situation);
                        NormalizedWgs84Coordinate coordinate = situation.getCoordinate();
                        // Situations without a coordinate get no marker and are not stored.
                        if (coordinate != null) {
                            Le.b_2 bitmapDescriptor = Ce.g_2.F(IconFactory.createSituationIcon(iconFactory, situationInfo, false, 6));
                            Le.l_2 markerOptions = new Le.l_2();
                            markerOptions.a = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
                            markerOptions.e = 0.5f;
                            markerOptions.f = 0.5f;
                            markerOptions.d = bitmapDescriptor;
                            markerOptions.f0 = 0.9f;
                            Je.d_2 googleMap = tripMapFragment.map;
                            // With no map, no marker is made and the situation is not recorded in
                            // the state either.
                            Le.k_2 addMarker = googleMap != null ? googleMap.a(markerOptions) : null;
                            if (addMarker != null) {
                                addMarker.e(i);
                                if (markerState != null) {
                                    ArrayList arrayList2 = markerState.markers;
                                    if (arrayList2 != null) {
                                        arrayList2.add(addMarker);
                                    }
                                }
                                if (markerState != null) {
                                    ArrayList arrayList3 = markerState.situationDtos;
                                    if (arrayList3 != null) {
                                        arrayList3.add(situationInfo);
                                    }
                                }
                            }
                        }
                    }
                    i = i2;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
