/*
 * Serves location details through a database-backed store. Reads and streams go through
 * detailCache, whose fetcher calls the location API with the key's session, ordering and
 * transit-service filter, then stamps the result with the fetch time. Every location handed out
 * passes through enrichLocation, which compares that timestamp with the location group's polling
 * interval to blank time-sensitive fields. A not-found reply also clears that location's database
 * entries before the error propagates.
 */
package app.favorites

import android.os.LocaleList
import api.msc.client.ParamList
import app.auth3.AuthGateway
import app.duration.DateFormatter
import app.errors.ErrorHandler
import app.msc.service.DirectionFilter
import app.msc.service.LocationApi
import app.msc.service.ResultOrder
import app.store3.DataSource
import app.store3.DatabaseStore
import app.ui.model.ResultOrError
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.model.TimestampedLocation
import com.quavatra.biz.api.msc.model.Location
import com.google.firebase.components.A
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import app.net.isNotFoundError
import app.store3.Data
import app.store3.Error

class LocationDetailsProviderImpl(
    private val locationApi: LocationApi,
    private val database: FluidGoDatabase,
    private val locationGroupRepository: TspRepository,
    errorHandler: ErrorHandler,
    private val tokenProvider: AuthGateway,
) {
    /**
     * Stores TimestampedLocation values under the name location_detail and sends failures to the
     * error handler. The fetcher casts its key, so only LocationDetailStoreKey keys may be read
     * from this store.
     */
    private val detailCache = DatabaseStore(
        name = "location_detail",
        type = TimestampedLocation::class.java,
        database = database,
        fetcher2 = { fetchLocationDetail(it as LocationDetailStoreKey) },
        errorHandler = errorHandler::performErrorHandling
    )

    private suspend fun fetchLocationDetail(key: LocationDetailStoreKey): TimestampedLocation {
        val token = tokenProvider.A()

        return try {
            // The timetable request asks for at most 30 departures (DEP), with no time window and
            // no transportation-type filter.
            val data = locationApi.getLocation(
                identifier = key.locationId,
                searchSession = key.searchSession?.let { UUID.fromString(it) },
                ttWindow = null,
                ttMaxTimes = 30,
                ttMode = key.ttMode,
                ttType = DirectionFilter.DEP,
                ttTransportationTypes = null,
                ttTransitServices = key.transitServiceIds,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = token
            )
            // The fetch moment is kept with the data so that enrichLocation can later judge
            // staleness.
            TimestampedLocation(data, Instant.now())
        } catch (e: Exception) {
            // On a not-found reply, the stored entries for this location id are removed. The
            // exception is rethrown in every case, so the store still sees the failure.
            if (e.isNotFoundError()) {
                database.clearEntriesFor(key.locationId)
            }
            throw e
        }
    }

    /**
     * Without an explicit dataSource this reads from DataSource.Cache. Each combination of
     * session, order and service list forms its own key, so the same location may be cached
     * several times. The method returns null when the store yields nothing.
     */
    suspend fun getCachedLocationDetail(
        locationId: String,
        searchSession: String? = null,
        ttMode: ResultOrder? = null,
        transitServiceIds: List<String>? = null,
        dataSource: DataSource? = null
    ): Location? {
        val key = LocationDetailStoreKey(
            locationId = locationId,
            searchSession = searchSession,
            ttMode = ttMode,
            transitServiceIds = transitServiceIds?.let { ParamList(it) },
        )

        return detailCache.read(key, dataSource ?: DataSource.Cache)?.let { enrichLocation(it as TimestampedLocation) }
    }

    fun observeLocationDetail(
        identifier: String,
        searchSession: String?,
        ttMode: ResultOrder?,
        transitServiceIds: List<String>?,
        forceReload: Boolean,
    ): Flow<ResultOrError> {
        val key = LocationDetailStoreKey(
            locationId = identifier,
            searchSession = searchSession,
            ttMode = ttMode,
            transitServiceIds = transitServiceIds?.let { ParamList(it) },
        )

        return flow {
            // A forced reload asks the server first, so the stream starts from the fresh value.
            if (forceReload) detailCache.read(key, DataSource.Remote)
            // Store responses other than Data and Error fall to the else branch and are filtered
            // out, so subscribers see only values and errors.
            emitAll(detailCache.stream(key))
        }.mapNotNull { response ->
            // Each value comes as the (enriched) location; a failed load as an error without one.
            when (response) {
                is Data -> ResultOrError(enrichLocation(response.value as TimestampedLocation), false)
                is Error -> ResultOrError(null, true)
                else -> null
            }
        }
    }

    /**
     * Drops the time-dependent details (sharing station, parking, situations, stop schedule
     * and timetable) when the location is older than its group's polling interval.
     */
    private suspend fun enrichLocation(location: TimestampedLocation): Location {
        val poll = DateFormatter.parseDuration(
            locationGroupRepository.getLocationGroup(
                location.data.locationGroupId,
                location.data.tspId
            )?.pollingInterval
        )

        // A null poll means the location is never outdated. Example: fetched at time T with a
        // five-minute interval, the details count as outdated once now passes T plus five minutes.
        val isOutdated = poll?.let { location.lastUpdated + it < Instant.now() } ?: false

        val sharingStation = if (isOutdated) null else location.data.bikesharingStation
        val parking = if (isOutdated) null else location.data.parking
        val situations = if (isOutdated) null else location.data.situations
        // The stop itself is kept and only its schedule and timetable are cleared; a null stop
        // stays null.
        val stop = location.data.stop?.let {
            it.copy(
                schedule = if (isOutdated) null else it.schedule,
                timetable = if (isOutdated) null else it.timetable,
            )
        }

        return location.data.copy(
            stop = stop,
            bikesharingStation = sharingStation,
            situations = situations,
            parking = parking
        )
    }
}
