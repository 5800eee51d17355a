/*
 * Maps one FavoriteStopOrPoiLocation to a Flow and wraps that flow in a MappingFlow together with
 * the original favorite. It reads the favorite's location id and transit services. It then asks
 * the repository's LocationDetailsRepository to observe that location's details with
 * ResultOrder.SERVICE. create stores the incoming element in L$0 so that invokeSuspend can read
 * it. The lambda returns the flow without suspending.
 */
package app.favorites;

import app.account.MappingFlow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.model.FavoriteStopOrPoiLocation;
import app.ui.screens.SharedUi;
import app.msc.service.ResultOrder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;

// Maps a favorite stop or POI to a flow of its location details, restricted to its transit services.
public final class TransitServicesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Element being mapped. It is set only on copies made by create, so invokeSuspend must run on
     * such a copy.
     */
    public Object L$0;
    /**
     * Repository whose mapper field supplies the LocationDetailsRepository.
     */
    public final FavoriteStopsRepository source;

    public TransitServicesLambda(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation2) {
        super(2, continuation2);
        this.source = favoriteStopsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        TransitServicesLambda transitServicesLambda = new TransitServicesLambda(this.source, continuation2);
        transitServicesLambda.L$0 = obj;
        return transitServicesLambda;
    }

    /**
     * Casts the argument to FavoriteStopOrPoiLocation, so a wrong element type fails here with a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((TransitServicesLambda) create((FavoriteStopOrPoiLocation) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before anything is mapped.
        SharedUi.throwIfFailed(obj);
        FavoriteStopOrPoiLocation favoriteStopOrPoiLocation = (FavoriteStopOrPoiLocation) this.L$0;
        String locationId = favoriteStopOrPoiLocation.favoriteStopOrPoi.getLocationId();
        LocationDetailsRepository locationDetailsRepository = source.mapper;
        List<String> transitServices = favoriteStopOrPoiLocation.favoriteStopOrPoi.getTransitServices();
        Flow locationFlow = locationDetailsRepository.observeLocationDetail(locationId, null, ResultOrder.SERVICE, transitServices, true);
        return new MappingFlow(4, locationFlow, favoriteStopOrPoiLocation);
    }
}
