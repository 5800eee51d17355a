/*
 * Coroutine body that draws a trip onto the map fragment without suspending itself. It first
 * starts two child jobs in the fragment's lifecycle scope: one loads the endpoint markers, and the
 * other, only when the route has a leg, loads that leg's route. It then places situation markers
 * directly. Situations whose air-quality condition is VERY_GOOD or GOOD are skipped, as are those
 * without a coordinate. Each added marker is tagged with its index in the input list and recorded,
 * together with its mapped SituationDto, in the fragment's MapOverlayState.
 */
package app.map5;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavatra.biz.api.msc.model.AirQualityConditionEnum;
import com.quavatra.biz.api.msc.model.Leg;
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate;
import com.quavatra.biz.api.msc.model.Situation;
import com.quavatra.biz.api.msc.model.SituationAirQualityDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import transport.trip.LegItemSource;
import app.cache.IconCache;
import app.situations.SituationMarkerIcons;
import app.geo.SituationDto;
import mapper.SituationMapperKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class AirQualityMarkersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LegItemSource route;
    public final TripMapFragment mapFragment;
    public final IconCache resourceLoader;
    /**
     * Situations to mark on the map. When null, all situation work is skipped, including clearing
     * the old DTO list.
     */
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
        // Builds a fresh instance carrying the same route, fragment, cache and situations, bound
        // to the given continuation. invoke runs it at once with Unit.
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
        // Rethrows if the coroutine was resumed with a failure. This body never returns the
        // COROUTINE_SUSPENDED marker.
        ResultKt.throwOnFailure(obj);
        TripMapFragment tripMapFragment = this.mapFragment;
        tripMapFragment.getClass();
        LegItemSource legItemSource = this.route;
        IconCache iconCache = this.resourceLoader;
        // Fire-and-forget child job: the endpoint markers load concurrently, and this body does
        // not wait for them.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripMapFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EndpointMarkerLoaderKt.loadEndpointMarkers(tripMapFragment, legItemSource, iconCache, continuation));
        Leg leg = legItemSource.getLeg();
        // A route with no leg only gets its endpoint markers; no route loading is started.
        if (leg != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripMapFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LegRouteLoaderKt.loadLegRoute(tripMapFragment, leg, iconCache, continuation));
        }
        List list = this.situations;
        if (list != null) {
            markerState = tripMapFragment.getMarkerState();
            if (markerState != null) {
                ArrayList arrayList = markerState.situationDtos;
                if (arrayList != null) {
                    // Drops the situation DTOs from the previous run before new ones are added.
                    // The markers list is not cleared here.
                    arrayList.clear();
                }
            }
            Context context = tripMapFragment.getContext();
            // Without an attached context no icon factory can be built, so no situation markers
            // are drawn.
            SituationMarkerIcons iconFactory = context != null ? new SituationMarkerIcons(context) : null;
            if (iconFactory != null) {
                int i = 0;
                for (Object obj2 : list) {
                    int i2 = i + 1;
                    // Guards the running index against int overflow. It only turns negative after
                    // Integer.MAX_VALUE items.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Situation situation = (Situation) obj2;
                    Iterable asList = (Iterable) CollectionsKt.listOf(new AirQualityConditionEnum[]{AirQualityConditionEnum.VERY_GOOD, AirQualityConditionEnum.GOOD});
                    SituationAirQualityDetails airQualityDetails = situation.getAirQualityDetails();
                    // Missing air-quality details give null, which is not in the list, so such a
                    // situation still gets a marker. Only VERY_GOOD and GOOD are filtered out.
                    if (!CollectionsKt.contains(asList, airQualityDetails != null ? airQualityDetails.getCondition() : null)) {
                        SituationDto situationInfo = SituationMapperKt.toSituationInfo(situation);
                        NormalizedWgs84Coordinate coordinate = situation.getCoordinate();
                        if (coordinate != null) {
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconFactory.create(situationInfo, false));
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                            // Centres the icon on the coordinate and draws it at z-index 0.9.
                            markerOptions.anchor(0.5f, 0.5f);
                            markerOptions.icon(bitmapDescriptor);
                            markerOptions.zIndex(0.9f);
                            GoogleMap googleMap = tripMapFragment.getMap();
                            // If the fragment has no map yet, no marker is added and nothing is
                            // recorded for this situation.
                            Marker addMarker = googleMap != null ? googleMap.addMarker(markerOptions) : null;
                            if (addMarker != null) {
                                // The tag is the index in the full input list, counting skipped
                                // situations. Example: if the first of three situations is GOOD,
                                // the other two get tags 1 and 2, yet they sit at positions 0 and
                                // 1 in the markers list.
                                addMarker.setTag(i);
                                if (markerState != null) {
                                    ArrayList arrayList2 = markerState.markers;
                                    if (arrayList2 != null) {
                                        arrayList2.add(addMarker);
                                    }
                                }
                                if (markerState != null) {
                                    ArrayList arrayList3 = markerState.situationDtos;
                                    if (arrayList3 != null) {
                                        // The DTO is added only after its marker was added, in the
                                        // same step as the marker.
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
