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
import api.msc.client.ParamList
import app.msc.service.BookingService
import app.msc.service.DirectionFilter
import app.msc.service.LocationApi
import app.msc.service.RoutePlanningApi
import app.msc.service.SituationApi
import app.net.isNotFoundError
import app.repository.wrapNullableList
import app.tsp.loadFromCache
import app.ui.model.LookupStatus
import app.ui.model.ResultWrapper
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.Situation
import com.google.firebase.components.i
import kotlinx.coroutines.CancellationException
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

    suspend fun fetchOperatingArea(visibleRegion: SearchArea?): List<Situation> =
        if (!FlavorConfig.get().situation.enabled || visibleRegion == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                locationDao.querySituations(visibleRegion)
            }
        }

    suspend fun fetchNearbyPins(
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

    suspend fun fetchPins(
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

    /** The error handler that TripPolylineLoader runs its footpath request through. */
    val requestExecutor: ErrorHandler get() = errorReporter

    /** The walking path from [from] to [to] (GET footpath): a trip of one walk, or null where there is none. */
    suspend fun fetchFootpath(from: LatLng2, to: LatLng2): com.quavatra.biz.api.msc.model.Trip? = tspDao.getFootpath(
        from.toQueryString(), to.toQueryString(), null, false, LocaleList.getDefault().toLanguageTags(), i.A(installationIds),
    ).trip

    suspend fun loadLocation(locationId: String): ResultWrapper {
        return try {
            val xApp: String? = null
            val installationId = i.A(installationIds)
            val uuid = xApp?.let { UUID.fromString(it) }
            val result = api.getLocation(
                identifier = locationId,
                searchSession = uuid,
                ttWindow = null,
                ttMaxTimes = null,
                ttMode = null,
                ttType = DirectionFilter.DEP,
                ttTransportationTypes = null,
                ttTransitServices = null,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = installationId,
            )
            ResultWrapper(result, LookupStatus.SUCCESS)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A not-found error means the location id is no longer valid, so its local database
            // entries are cleared before reporting that status. This keeps the stale id from being
            // served again.
            if (e.isNotFoundError()) {
                database.clearEntriesFor(locationId)
                ResultWrapper(null, LookupStatus.ERROR_LOCATION_ID_NO_LONGER_VALID)
            } else {
                // Any other failure is passed to the error handler and mapped to ERROR_OTHER.
                // Callers get a wrapper for every failure other than cancellation.
                errorReporter.handleError(e)
                ResultWrapper(null, LookupStatus.ERROR_OTHER)
            }
        }
    }

    suspend fun resolveNearbyPins(
        extraTspIds: List<String>?,
        searchFuel: Boolean
    ): ParamList? {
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
            locationGroupId = groupId,
            tspId = zoneId,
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
            selected = false,
            isInteractable = group?.interactable ?: true,
            mapMarkerCreator = markerFactory,
            bitmaps = iconCache
        )
    }

    suspend fun toLocationDetails(it: LocationBase?): LocationDetails? {
        return it?.let { value ->
            // LocationDetails is a Java class with public fields and no such constructor; its tags list has no
            // counterpart in the decompiled `amenities = value.parking` (a Parking, not a list), so it stays unset.
            LocationDetails().apply {
                name = value.identifier
                coordinate = value.coordinate
                city = value.name
                street = value.pinUrl
                country = if (value.address != null) value.address.name else value.name
                zone = value.tspId
                group = groupRepository.getLocationGroup(
                    locationGroupId = value.locationGroupId,
                    tspId = value.tspId,
                )
                timeZone = value.locationGroupId
            }
        }
    }

    suspend fun mapLocations(it: List<LocationBase>): List<LocationDetails> {
        return it.mapNotNull { location -> toLocationDetails(location) }
    }

    // The three map queries. Each is one call of the generated API for the area's rectangle (its four corners as
    // "lat,lng", its zoom level). The request values the code gives are passed; filters it does not name (situation
    // types, sort, interactable, product-selection eligibility, reduction mode, location groups, date/time) stay unset,
    // which leaves them to the server's defaults.

    /** The situations inside [area] of the providers enabled for nearby situations. */
    private suspend fun SituationApi.querySituations(area: SearchArea): List<Situation> =
        getSituationsByRectangle(
            latLng0 = area.topRight.toQueryString(),
            latLng1 = area.bottomRight.toQueryString(),
            latLng2 = area.topLeft.toQueryString(),
            latLng3 = area.bottomLeft.toQueryString(),
            tsps = tspRepository.getEnabledTspIds(SearchType.NEARBY_SITUATIONS).wrapNullableList(false),
            zoomLevel = area.zoomLevel,
            situationTypes = null,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = i.A(installationIds),
        ).situations

    /**
     * The locations inside [area] of the providers in [tsps] (null: every provider); [position] is sent as the point
     * the answer is related to, as the nearby search does. What [allProviders] selects in the query itself is not in
     * the code: it has already decided the provider filter (resolveNearbyPins).
     */
    private suspend fun LocationApi.queryLocations(
        position: LatLng2?,
        tsps: ParamList?,
        @Suppress("UNUSED_PARAMETER") allProviders: Boolean,
        area: SearchArea
    ): List<LocationBase> = searchLocationsByRectangle(
        latLng0 = area.topRight.toQueryString(),
        latLng1 = area.bottomRight.toQueryString(),
        latLng2 = area.topLeft.toQueryString(),
        latLng3 = area.bottomLeft.toQueryString(),
        name = null,
        idLatLng = position?.toQueryString(),
        sort = null,
        interactable = null,
        limit = null,
        locationGroups = null,
        date = null,
        time = null,
        tsps = tsps,
        productSelectionEligible = null,
        reductionMode = null,
        zoomLevel = area.zoomLevel,
        acceptLanguage = LocaleList.getDefault().toLanguageTags(),
        authorization = i.A(installationIds),
    ).locations

    /** The locations inside [area] whose name matches [term]; without an area there is no rectangle to ask for (as in fetchNearbyPins, no area gives no pins). */
    private suspend fun LocationApi.queryLocationsForSearch(
        position: LatLng2?,
        area: SearchArea?,
        term: String
    ): List<LocationBase> = if (area == null) emptyList() else searchLocationsByRectangle(
        latLng0 = area.topRight.toQueryString(),
        latLng1 = area.bottomRight.toQueryString(),
        latLng2 = area.topLeft.toQueryString(),
        latLng3 = area.bottomLeft.toQueryString(),
        name = term,
        idLatLng = position?.toQueryString(),
        sort = null,
        interactable = null,
        limit = null,
        locationGroups = null,
        date = null,
        time = null,
        tsps = null,
        productSelectionEligible = null,
        reductionMode = null,
        zoomLevel = area.zoomLevel,
        acceptLanguage = LocaleList.getDefault().toLanguageTags(),
        authorization = i.A(installationIds),
    ).locations
}
