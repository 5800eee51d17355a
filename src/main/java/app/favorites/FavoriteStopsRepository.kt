/*
 * Keeps the user's favorite stops and points of interest in a local table when there is no auth
 * token, and through FavoriteService when there is one. A database-backed store holds the last
 * fetched result and uses fetchFavoriteStopsAndPois as its fetcher. Every save or removal ends in
 * refreshFavorites, which refetches, pushes the stops to a shared flow and then writes the store.
 * Observers read a merge of that shared flow and the store's flow, optionally cut to a count or
 * joined with location details from mapper.
 */
package app.favorites

import app.auth3.AuthGateway
import app.store3.DataSource
import app.store3.DefaultDatabaseStore
import app.errors.ErrorHandler
import app.msc.service.FavoriteService
import data.entity.FavoriteLocationEntity
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoiUpdate
import com.quavatra.biz.api.msc.model.FavoriteStopsAndPoisResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import android.os.LocaleList
import app.msc.service.ResultOrder
import app.ui.model.FavoriteStopOrPoiLocation
import com.quavatra.biz.api.msc.model.Location

class FavoriteStopsRepository(
    private val api: FavoriteService,
    private val errorHandler: ErrorHandler,
    private val dispatcher: AuthGateway,
    private val database: FluidGoDatabase,
    internal val prefs: LocationProvider,
    internal val mapper: LocationDetailsRepository,
) {

    /**
     * Caches the latest FavoriteStopsAndPoisResult in the database under this name; fetch errors
     * are routed to errorHandler.
     */
    private val favoritesCache = DefaultDatabaseStore(
        name = "favorite_stops_and_pois",
        type = FavoriteStopsAndPoisResult::class.java,
        database = database,
        defaultFetcher = ::fetchFavoriteStopsAndPois,
        errorHandler = errorHandler::performErrorHandling
    )

    /** Used to notify new favorites */
    private val stopsChannel = MutableSharedFlow<List<FavoriteStopOrPoi>>()

    /**
     * stopsChannel has no replay, so a list emitted while nobody collects is dropped, and a new
     * collector sees only the store's non-null stops lists until the next refresh.
     */
    private val stopsFlow = merge(
        stopsChannel,
        favoritesCache.asFlow().mapNotNull { (it.dataOrNull() as FavoriteStopsAndPoisResult?)?.stops }
    )

    /** Creates new location using [api] */
    suspend fun saveFavorite(locationId: String, selectedTransitServices: String?) {
        val authToken = dispatcher.getAuthToken()

        // With no token, the favorite lives only in the local table, keyed by locationId.
        if (authToken == null) {
            database.getFavoriteLocationDao()
                .upsert(FavoriteLocationEntity(locationId, selectedTransitServices))
        } else {
            // The comma-separated services string becomes a list for the API; a null string sends
            // a null list.
            api.updateStopOrPoiFavorite(
                identifier = locationId,
                favoriteStopOrPoiUpdate = FavoriteStopOrPoiUpdate(selectedTransitServices?.split(",")),
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = authToken,
            )
        }

        // Runs on both paths so observers and the store pick up the change; exceptions from the
        // save are not caught here and reach the caller.
        refreshFavorites()
    }

    /** Removes location using [api] */
    suspend fun removeFavoriteStop(locationId: String): Boolean {
        return try {
            val authToken = dispatcher.getAuthToken()

            // Local deletion always counts as success.
            val isSuccess = if (authToken == null) {
                database.getFavoriteLocationDao().delete(locationId)
                true
            } else {
                // Success is the HTTP response's isSuccessful flag; the token is requested again
                // for the header.
                api.deleteStopOrPoiFavorite(
                    identifier = locationId,
                    acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                    authorization = dispatcher.getAuthToken(),
                ).isSuccessful
            }

            // Refresh runs even after a failed server call; any exception, including one from the
            // refresh, goes to errorHandler and yields false.
            refreshFavorites()
            isSuccess
        } catch (e: Exception) {
            errorHandler.performErrorHandling(e)
            false
        }
    }

    suspend fun findFavoriteByLocationId(locationId: String): FavoriteStopOrPoi? {
        // Linear scan of the cached list; the first favorite with a matching locationId wins.
        return getFavoriteStops().find { it.locationId == locationId }
    }

    suspend fun hasFavorite(locationId: String): Boolean {
        return findFavoriteByLocationId(locationId) != null
    }

    suspend fun getFavoriteStops(): List<FavoriteStopOrPoi> {
        // Reads only from the cache; a null result or a null stops list gives an empty list.
        return (favoritesCache.fetchWith(DataSource.Cache) as FavoriteStopsAndPoisResult?)?.stops.orEmpty()
    }

    /** Fetches locations using [api] */
    private suspend fun fetchFavoriteStopsAndPois(): FavoriteStopsAndPoisResult {
        val authToken = dispatcher.getAuthToken()

        // Local rows are turned into the same result type the API returns, splitting each services
        // string on commas, e.g. "1,2" gives ["1", "2"].
        return if (authToken == null) {
            database.getFavoriteLocationDao()
                .getFavoriteLocations()
                .map {
                    FavoriteStopOrPoi(
                        locationId = it.locationId,
                        transitServices = it.selectedTransitServices?.split(","),
                    )
                }
                .let { FavoriteStopsAndPoisResult(it) }
        } else {
            api.getStopsAndPoisFavorites(acceptLanguage = LocaleList.getDefault().toLanguageTags(), authorization = authToken)
        }
    }

    suspend fun refreshFavorites() {
        // Fetches directly instead of through the store, pushing to observers before the store is
        // written.
        val result = fetchFavoriteStopsAndPois()
        // A null stops list skips the push but the result is still written to the store.
        result.stops?.let { stopsChannel.emit(it) }
        favoritesCache.writeValue(result)
    }

    /** Returns a Flow of the favorite stops and POIs, the first [dp] of them when given. */
    fun observeFavoriteStops(dp: Int?) = stopsFlow
        .map { stops -> if (dp != null) stops.take(dp) else stops }
        .catch { }
        .flowOn(Dispatchers.Default)

    /**
     * Returns a Flow of the favorite stops and POIs (the first [dp] when given), each with its location details limited
     * to its own transit services; a favorite whose location can't be loaded is left out.
     */
    fun observeFavoriteStopsByFilter(dp: Int?) = observeFavoriteStops(dp)
        .flatMapLatest { stops ->
            if (stops.isEmpty()) flowOf(emptyList()) else combine(stops.map { stop ->
                mapper.observeLocationDetail(stop.locationId, null, ResultOrder.SERVICE, stop.transitServices, true)
                    .map { (it.result as Location?)?.let { location -> FavoriteStopOrPoiLocation(stop, location) } }
                    .onStart { emit(null) }
            }) { locations -> locations.filterNotNull() }
        }
        .flowOn(Dispatchers.Default)
}
