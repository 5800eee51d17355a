/*
 * Looks up single locations and nearby locations through LocationApi, sending the default locale's
 * language tags and an authorization value with each request. fetchLocation wraps its result in a
 * ResultWrapper with a LookupStatus, and on a not-found error it also clears that id's database
 * entries. searchNearby hands the work to NearbyLocationsFetcher, which reads back this
 * repository's api, authGateway and fetchNearbyPins, so those members are public.
 */
package app.nearby

import android.os.LocaleList
import api.msc.client.ParamList
import app.auth3.AuthGateway
import app.billing.result.SearchType
import app.booking3.BookingUtils
import app.errors.ErrorHandler
import app.msc.service.DirectionFilter
import app.msc.service.LocationApi
import app.msc.service.ResultOrder
import app.net.isNotFoundError
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationBase
import com.google.firebase.components.i
import kotlinx.coroutines.CancellationException
import java.util.UUID

class LocationRepository(
    val api: LocationApi,
    val errorHandler: ErrorHandler,
    val authGateway: AuthGateway,
    val nearbyTspRepository: app.nearby.NearbyTspRepository,
    val database: FluidGoDatabase,
) {

    suspend fun fetchLocation(
        id: String,
        feedbackToken: String?,
        resultOrder: ResultOrder,
        preferredTravelModes: ParamList?,
    ): app.ui.model.ResultWrapper {
        try {
            val token = i.A(authGateway)
            // A malformed token makes UUID.fromString throw inside the try, so it lands in the
            // Exception branch below rather than escaping to the caller.
            val uuid = feedbackToken?.let { UUID.fromString(it) }
            val lang = LocaleList.getDefault().toLanguageTags()
            return app.ui.model.ResultWrapper(
                result = api.getLocation(
                    identifier = id,
                    searchSession = uuid,
                    ttWindow = null,
                    ttMaxTimes = null,
                    ttMode = resultOrder,
                    ttType = DirectionFilter.DEP,
                    ttTransportationTypes = null,
                    ttTransitServices = preferredTravelModes,
                    acceptLanguage = lang,
                    authorization = token,
                ),
                resultType = app.ui.model.LookupStatus.SUCCESS,
            )
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates; this catch must stay ahead of the
            // Exception one, which would otherwise turn a cancellation into ERROR_OTHER.
            throw exception
        } catch (exception: Exception) {
            if (exception.isNotFoundError()) {
                // A not-found reply means the id is stale, so its stored entries are removed
                // before the distinct status is returned; this path skips errorHandler.
                database.clearEntriesFor(id)
                return app.ui.model.ResultWrapper(null, app.ui.model.LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID)
            }
            errorHandler.handleError(exception)
            return app.ui.model.ResultWrapper(null, app.ui.model.LookupStatus.ERROR_OTHER)
        }
    }

    /**
     * Any non-null list, even an empty one, passes through unchanged; only null falls back to the
     * providers visible for nearby-search pins.
     */
    suspend fun fetchNearbyPins(tspIds: List<String>?): ParamList? {
        val filteredIds: List<String>?
        if (tspIds != null) {
            filteredIds = tspIds
        } else {
            filteredIds = nearbyTspRepository.getVisibleTspIds(SearchType.NEARBY_SEARCH_PINS)
        }
        return BookingUtils.wrapNullableList(filteredIds, false)
    }

    /**
     * The locations around [center] (at most [limit], else the flavour's nearby limit), those whose name matches
     * [name] when given; [origin] is the point their distances are measured from; [tspIds] (null: the providers
     * visible for nearby-search pins) filter them.
     */
    suspend fun searchNearby(
        origin: LatLng2?,
        tspIds: List<String>?,
        center: LatLng2,
        limit: Int?,
        name: String?,
    ): List<LocationBase>? = NearbyLocationsFetcher(this, origin, tspIds, center, limit, name)()
}
