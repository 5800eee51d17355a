/*
 * Fetches journey options from the route planning API and turns failures into null or a status
 * result. Every request reads the current sort mode from the preferences and converts it with one
 * of the two companion mappings: a query parameter list for searches, or a request-body list for
 * earlier and later paging. It also adds the device language tags and an authorization value built
 * from the token provider. Only searchRoutes touches the database, where it removes saved route
 * searches whose location ids the API no longer finds.
 */
package app.route2

import android.os.LocaleList
import app.auth3.AuthGateway
import app.billing.result.RouteSettingsProvider
import app.errors.ErrorHandler
import app.msc.service.RoutePlanningApi
import app.msc.service.SortOrder
import app.net.isNotFoundError
import app.repository.wrapNullableList
import app.store.routeSearchDao
import app.ui.model.LookupStatus
import app.ui.model.ResultWrapper
import app.ui.model.RouteParams
import app.duration.DateFormatter
import api.msc.client.ParamList
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.EarlierLaterRouteRequest
import com.quavatra.biz.api.msc.model.RouteRequestSort
import com.quavatra.biz.api.msc.model.RouteResult
import com.google.firebase.components.i
import java.util.Locale

class RouteRepository(
    private val tokenProvider: AuthGateway,
    private val api: RoutePlanningApi,
    private val preferences: RouteSettingsProvider,
    private val database: FluidGoDatabase,
    private val logger: ErrorHandler
) {
    companion object {
        /**
         * Maps each sort mode to the matching SortOrder and wraps that order's string value in a
         * ParamList for the search query; the when has no else branch, so a new RouteSortMode will
         * not compile here until it is mapped.
         */
        private fun RouteSortMode.toSortOption(): ParamList = ParamList(
            when (this) {
                RouteSortMode.TransportService -> SortOrder.RELEVANCE_DESC
                RouteSortMode.Duration -> SortOrder.DURATION_ASC
                RouteSortMode.ArrivalTime -> SortOrder.ARRIVAL_TIME_ASC
                RouteSortMode.DepartureTime -> SortOrder.DEPARTURE_TIME_ASC
                RouteSortMode.ChangeCount -> SortOrder.CHANGE_COUNT_ASC
                RouteSortMode.WalkingTime -> SortOrder.WALKING_TIME_ASC
                RouteSortMode.Co2 -> SortOrder.CO2_ASC
                RouteSortMode.Kcal -> SortOrder.KCAL_ASC
                RouteSortMode.Price -> SortOrder.PRICE_ASC
            }.value
        )

        /**
         * Does the same mapping for the earlier/later request body, which takes a single-element
         * list of RouteRequestSort.
         */
        private fun RouteSortMode.toRouteRequestSort(): List<RouteRequestSort> = listOf(
            when (this) {
                RouteSortMode.TransportService -> RouteRequestSort.RELEVANCE_ASC
                RouteSortMode.Duration -> RouteRequestSort.DURATION_ASC
                RouteSortMode.ArrivalTime -> RouteRequestSort.ARRIVAL_TIME_ASC
                RouteSortMode.DepartureTime -> RouteRequestSort.DEPARTURE_TIME_ASC
                RouteSortMode.ChangeCount -> RouteRequestSort.CHANGE_COUNT_ASC
                RouteSortMode.WalkingTime -> RouteRequestSort.WALKING_TIME_ASC
                RouteSortMode.Co2 -> RouteRequestSort.CO2_ASC
                RouteSortMode.Kcal -> RouteRequestSort.KCAL_ASC
                RouteSortMode.Price -> RouteRequestSort.PRICE_ASC
            }
        )
    }

    /**
     * Pages to routes before the result identified by key, keeping the user's sort mode.
     * preferences must be a RoutePreferences, since otherwise the cast throws inside the try and,
     * like any API failure, is logged and yields null.
     */
    suspend fun getEarlierRoute(key: String): RouteResult? {
        return try {
            api.getEarlierRoute(
                earlierLaterRouteRequest = EarlierLaterRouteRequest(
                    reference = key,
                    sort = (preferences as RoutePreferences).routeSortMode.toRouteRequestSort()
                ),
                authorization = i.A(tokenProvider),
                acceptLanguage = LocaleList.getDefault().toLanguageTags()
            )
        } catch (e: Exception) {
            logger.handleError(e)
            return null
        }
    }

    /**
     * Mirrors getEarlierRoute for later routes, with the same null-on-failure rule; here the
     * language and authorization are passed by position.
     */
    suspend fun getLaterRoute(key: String): RouteResult? {
        return try {
            api.getLaterRoute(
                EarlierLaterRouteRequest(
                    reference = key,
                    sort = (preferences as RoutePreferences).routeSortMode.toRouteRequestSort()
                ),
                LocaleList.getDefault().toLanguageTags(),
                i.A(tokenProvider)
            )
        } catch (e: Exception) {
            logger.handleError(e)
            return null
        }
    }

    suspend fun searchRoutes(params: RouteParams): ResultWrapper {
        try {
            val auth = i.A(tokenProvider)

            // Coordinates are sent only when there is no usable location id and both latitude and
            // longitude are present; Locale.ROOT keeps the decimal point a dot on any device, so
            // 52.37 and 4.89 become "52.370000,4.890000".
            val from = if (params.fromLocationId.isNullOrEmpty()
                && params.fromLatitude != null
                && params.fromLongitude != null
            ) {
                String.format(Locale.ROOT, "%f,%f", params.fromLatitude, params.fromLongitude)
            } else null

            val to = if (params.toLocationId.isNullOrEmpty()
                && params.toLatitude != null
                && params.toLongitude != null
            ) {
                String.format(Locale.ROOT, "%f,%f", params.toLatitude, params.toLongitude)
            } else null

            // Empty ids are sent as null, so for each end at most one of the coordinate string and
            // the id is set; both are null when the id is empty and a coordinate is missing.
            val fromId = params.fromLocationId?.takeIf { it.isNotEmpty() }
            val toId = params.toLocationId?.takeIf { it.isNotEmpty() }

            // With no dateTimeSetting, both date and time are null.
            val date = params.dateTimeSetting?.toLocalDate()
            val time = params.dateTimeSetting?.toLocalTime()?.let(DateFormatter::formatTime)

            val enabledTspIds = params.enabledTspIds.wrapNullableList(false)

            val result = api.getRoute(
                oLatLng = from,
                dLatLng = to,
                oLocationId = fromId,
                dLocationId = toId,
                date = date,
                time = time,
                timeContext = params.timeContext,
                transportationTypes = null,
                maxChangesPT = params.maxChanges,
                minTransferDuration = null,
                walkSpeed = params.walkingSpeed,
                tsps = enabledTspIds,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                sort = (preferences as RoutePreferences).routeSortMode.toSortOption(),
                viaLocationIds = null,
                includeNavigationInstructions = false,
                authorization = auth
            )
            return ResultWrapper(result, LookupStatus.SUCCESS)

        } catch (e: Exception) {
            // A not-found reply is read as a stale location id: saved route searches for each
            // non-null id in the params are deleted before returning
            // ERROR_LOCATION_ID_NO_LONGER_VALID with no result.
            if (e.isNotFoundError()) {
                params.fromLocationId?.let {
                    database.routeSearchDao.deleteByLocationId(it)
                }

                params.toLocationId?.let {
                    database.routeSearchDao.deleteByLocationId(it)
                }
                return ResultWrapper(null, LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID)
            } else {
                // Any other exception, including a failed cast of the sort preference, is logged
                // and reported as ERROR_OTHER.
                logger.handleError(e)
                return ResultWrapper(null, LookupStatus.ERROR_OTHER)
            }
        }
    }
}
