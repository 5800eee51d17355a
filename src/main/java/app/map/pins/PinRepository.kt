package app.map.pins

import android.os.LocaleList
import app.auth3.AuthGateway
import app.billing.result.SearchType
import app.cache.IconCache
import app.errors.ErrorHandler
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.location3.LocationDetails
import app.map.LocationGroupMarkerIcon
import app.map.LocationMarker
import app.map.MapMarkerData
import app.map.MarkerType
import app.map.PinUrlMarkerIcon
import app.map.StaticMarkerIcon
import app.map5.MarkerFactory
import app.model.LatLng2
import app.model.SearchArea
import app.msc.service.BookingService
import app.msc.service.DirectionFilter
import app.msc.service.LocationApi
import app.msc.service.RoutePlanningApi
import app.msc.service.SituationApi
import app.network.isNotFoundError
import app.repository.wrapNullableList
import app.tsp.loadFromCache
import app.ui.model.LookupStatus
import app.ui.model.ResultWrapper
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationBase
import com.google.firebase.components.i
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

class PinRepository @Inject constructor(
    private val api: LocationApi,
    private val locationDao: SituationApi,
    private val tspDao: RoutePlanningApi,
    private val groupRepository: TspRepository,
    private val tspRepository: TspAreaRepository,
    private val database: FluidGoDatabase,
    private val settings: BookingService,
    private val errorReporter: ErrorHandler,
    private val installationIds: AuthGateway,
    private val pinIconCache: IconCache
) {

    suspend fun loadSituations(visibleRegion: SearchArea?): List<Situation> =
        if (!FlavorConfig.get().situation.enabled || visibleRegion == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                locationDao.querySituations(visibleRegion)
            }
        }

    suspend fun buildPins(
        region: SearchArea?,
        markerFactory: MarkerFactory,
        visibleRegion: LatLng2?,
        extraTspIds: List<String>?,
        setHandleCalendarDateChange: Boolean
    ): List<MapMarkerData> {
        FlavorConfig.get().situation.enabled
        // A null region skips the query and yields no markers; the zoom level passed below is then
        // null as well.
        val locations = if (region == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                val filteredTspIds = resolveNearbyPins(extraTspIds, setHandleCalendarDateChange)
                api.queryLocations(
                    visibleRegion,
                    filteredTspIds,
                    setHandleCalendarDateChange,
                    region
                )
            }
        }
        // One marker per returned location, in the order the API returned them.
        return locations.map {
            toPinMarker(it, markerFactory, region?.zoomLevel, pinIconCache)
        }
    }

    suspend fun buildPinsForSearch(
        searchTerm: String,
        region: SearchArea?,
        markerFactory: MarkerFactory,
        visibleRegion: LatLng2?
    ): List<MapMarkerData> {
        val locations = withContext(Dispatchers.IO) {
            api.queryLocationsForSearch(visibleRegion, region, searchTerm)
        }
        return locations.map {
            toPinMarker(it, markerFactory, region?.zoomLevel, pinIconCache)
        }
    }

    suspend fun fetchLocation(locationId: String): ResultWrapper<Location?> {
        return try {
            val xApp: String? = null
            val installationId = i.A(installationIds)
            val uuid = xApp?.let { UUID.fromString(it) }
            val result = api.getLocation(
                locationId = locationId,
                xApp = uuid,
                embedded = null,
                id = null,
                damsType = null,
                dir = DirectionFilter.DEP,
                sort = null,
                relativePoint = null,
                xAcceptLanguage = LocaleList.getDefault().toLanguageTags(),
                xInstallationId = installationId,
            )
            ResultWrapper(result, LookupStatus.SUCCESS)
        } catch (e: Exception) {
            // A not-found error means the location id is no longer valid, so its local database
            // entries are cleared before reporting that status. This keeps the stale id from being
            // served again.
            if (e.isNotFoundError()) {
                database.clearEntriesFor(locationId)
                ResultWrapper(null, LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID)
            } else {
                // Any other failure is passed to the error handler and mapped to ERROR_OTHER.
                // Callers get a wrapper in every case, never a thrown exception.
                errorReporter.handleError(e)
                ResultWrapper(null, LookupStatus.ERROR_OTHER)
            }
        }
    }

    private suspend fun resolveNearbyPins(
        extraTspIds: List<String>?,
        searchFuel: Boolean
    ): List<LocationBase>? {
        // An explicit extraTspIds list wins, even when empty. Without one, the flag set yields
        // null (no TSP filter), and otherwise the TSP ids enabled for nearby search pins are used.
        val tspIds = extraTspIds
            ?: if (searchFuel) {
                null
            } else {
                tspRepository.getEnabledTspIds(SearchType.NEARBY_SEARCH_PINS)
            }
        return tspIds?.wrapNullableList(false)
    }

    private suspend fun toPinMarker(
        it: LocationBase,
        markerFactory: MarkerFactory,
        zoomLevel: Int?,
        iconCache: IconCache
    ): MapMarkerData {
        val groupId = it.locationGroupId
        val zoneId = it.tspId
        val group = groupRepository.getLocationGroup(
            groupId = groupId,
            zone = zoneId,
        )
        // At or below the group's indication zoom level the location is drawn as a circle
        val displayAsSingleMarker =
            zoomLevel != null && group != null && zoomLevel <= group.maxIndicationZoomLevel
        // With a null zoom level or no matching group, the marker is always an ICON. For example,
        // with maxIndicationZoomLevel 12, zoom 12 gives CIRCLE and zoom 13 gives ICON.
        val markerType = if (displayAsSingleMarker) MarkerType.CIRCLE else MarkerType.ICON
        val pinUrl = it.pinUrl

        // Icon precedence: a location's own pin URL beats its group icon, and the static point
        // drawable is the fallback when neither exists.
        val markerIcon = when {
            pinUrl != null -> {
                PinUrlMarkerIcon(pinUrl)
            }

            groupId != null -> {
                LocationGroupMarkerIcon(zoneId, groupId, null)
            }

            else -> {
                StaticMarkerIcon(R.drawable.ic_map_marker_point)
            }
        }

        // Only circle markers get a background colour from the cached group data; icon markers
        // keep null.
        val iconBackgroundColor = if (displayAsSingleMarker) {
            loadFromCache(groupRepository, zoneId)?.color
        } else {
            null
        }

        return MapMarkerData(
            coordinate = it.coordinate,
            descriptor = LocationMarker(it.identifier),
            color = iconBackgroundColor,
            type = markerType,
            icon = markerIcon,
            isSelected = false,
            interactable = group?.interactable ?: true,
            mapMarkerCreator = markerFactory,
            iconCache = iconCache
        )
    }

    private suspend fun toLocationDetails(it: LocationBase?): LocationDetails? {
        return it?.let { value ->
            LocationDetails(
                name = value.identifier,
                coordinate = value.coordinate,
                city = value.name,
                street = value.pinUrl,
                country = if (value.address != null) value.address.name else value.name,
                amenities = value.parking,
                zone = value.tspId,
                group = groupRepository.getLocationGroup(
                    groupId = value.locationGroupId,
                    zone = value.tspId,
                ),
                timeZone = value.locationGroupId
            )
        }
    }

    private suspend fun mapLocations(it: List<LocationBase>): List<LocationDetails> {
        return it.mapNotNull { location -> toLocationDetails(location) }
    }
}
