package app.booking.sync

import androidx.lifecycle.viewModelScope
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RouteSettingsProvider
import app.billing.result.SearchType
import app.model.AppBuildInfo
import app.cache.IconCache
import app.content.CommonStateProperties
import app.content.EarlierTripsLoading
import app.content.LaterTripsLoading
import app.content.TripsLoading
import app.content.Initial
import app.content.SectionContent
import app.content.Search
import app.content.TextContent
import app.content.TripsEmptyState
import app.content.TripsLoaded
import app.content.WrappedEntityState
import app.favorites.LocationProvider as DeviceLocationProvider
import app.favorites.LegIconRepository
import app.favorites.LocationFetcher as LocationProvider
import app.favorites.RideSharingRepository
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.route2.RoutePreferences
import app.route2.RouteRepository
import app.store3.DataSource
import app.trip.legs.TripDetailsLoader
import app.trip.legs.TripLegLoader
import app.trip.legs.TripOverviewState
import app.ui.model.RouteParams
import app.ui.model.RouteSearchRequestBuilder
import ui.state.BaseViewModel
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.RouteResult
import app.availability3.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen lives in one SectionContent state flow, and every setter replaces it with a copy. The
 * search, list and snackbar methods read the current value through currentRouteParams and write
 * back a new state that keeps the same shared properties.
 */
class RouteSearchViewModel
    (
    private val tspProvider: TspRepository,
    private val settingProvider: TspAreaRepository,
    val locationProvider: LocationProvider,
    val database: FluidGoDatabase,
    val deviceLocationProvider: DeviceLocationProvider,
    val routeProvider: RouteRepository,
    private val routeSettingsProvider: RouteSettingsProvider,
    private val iconProvider: LegIconRepository,
    private val bitmapProvider: IconCache,
    private val appBuildInfo: AppBuildInfo,
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
) : BaseViewModel() {
    // Starts as Initial with default shared properties. Each change in this class assigns a new
    // value instead of mutating the old one, so collectors see every step.
    private val mutableUiState: MutableStateFlow<SectionContent> =
        MutableStateFlow(Initial(CommonStateProperties()))

    // Read-only view of mutableUiState that currentState reads, so it always holds the same value
    // the setters last wrote.
    private val uiState: StateFlow<SectionContent> =
        mutableUiState.asStateFlow()

    /** The screen state, under the name the route-search steps write it by. */
    val _uiState: MutableStateFlow<SectionContent>
        get() = mutableUiState

    // When non-null, buildSearchRequest uses it as the only TSP id and sets
    // isSettingsChangeAllowed to false. When null, the enabled TSP ids from settings are used and
    // isSettingsChangeAllowed is true.
    var viaPoints: String? = null

    var searchText: String? = null

    var selectedRouteId: String? = null

    // True only if at least one id is among the ride-sharing connections. Null or empty ids, or a
    // null connection result, give false; for example ids ["a","b"] with a connection "b" give
    // true. The provider must be a RideSharingRepository at runtime, or the cast throws
    // ClassCastException.
    suspend fun isCommunityMember(ids: List<String>?): Boolean {
        if (ids.isNullOrEmpty()) return false
        val connections = (rideSharingCommunitiesProvider as RideSharingRepository).observeRideSharingConnections() ?: return false
        return ids.any { it in connections }
    }

    // Returns null when the current state has no origin or no destination, so callers must handle
    // getting no request.
    suspend fun buildSearchRequest(): RouteParams? {
        // Result unused here; the list is queried again below when no TSP is set.
        settingProvider.getEnabledTspIds(SearchType.ROUTE_SEARCH)

        // currentRouteParams returns a copy, so reading the endpoints here leaves the state
        // unchanged.
        val currentEndpoints = currentRouteParams()

        val origin = currentEndpoints.origin
        val destination = currentEndpoints.destination

        if (origin == null || destination == null)
            return null

        var builder = RouteSearchRequestBuilder()

        // Index 0 is the origin and index 1 the destination, so start and end follow the order set
        // by setOrigin and setDestination.
        val endpoints = listOf(origin, destination)
        val startEndpoint = endpoints.get(0)
        val endEndpoint = endpoints.get(1)

        builder.useRandomSystems = viaPoints == null
        builder.startLocationName = startEndpoint.name
        builder.endLocationName = endEndpoint.name
        val startLocation = startEndpoint.coordinate
        // A missing coordinate leaves the builder's latitude and longitude unset, but the name and
        // location id are still passed on.
        if (startLocation != null) {
            builder.startLat = startLocation.latitude
            builder.startLon = startLocation.longitude
        }

        val endLocation = endEndpoint.coordinate
        if (endLocation != null) {
            builder.endLat = endLocation.latitude
            builder.endLon = endLocation.longitude
        }

        builder.startLocationId = startEndpoint.locationId
        builder.endLocationId = endEndpoint.locationId

        builder.dateTime = currentEndpoints.settings.dateTime
        builder.arrivalDeparture = currentEndpoints.settings.timeContext

        // Example: viaPoints "x" gives tspIds ["x"]. With viaPoints null and an empty enabled
        // list, tspIds keeps the builder's default.
        val tspId = viaPoints
        if (tspId != null) {
            builder.tspIds = listOf(tspId)
        } else {
            val settings = settingProvider.getEnabledTspIds(SearchType.ROUTE_SEARCH)

            if (!settings.isEmpty()) {
                builder.tspIds = settings
            }
        }

        // Like the cast above, this needs routeSettingsProvider to be a RoutePreferences at
        // runtime.
        builder.walkSpeed = (routeSettingsProvider as RoutePreferences).walkingSpeed
        // Falls back to 3 changes when no max_changes value has been stored.
        val maxChanges =
            (routeSettingsProvider as RoutePreferences).sharedPrefs.prefs.getInt("max_changes", 3)

        // Each field is read back from the builder, so the request carries exactly what was set
        // above.
        return RouteParams(
            fromAddress = builder.startLocationName,
            toAddress = builder.endLocationName,
            fromLatitude = builder.startLat,
            fromLongitude = builder.startLon,
            toLatitude = builder.endLat,
            toLongitude = builder.endLon,
            dateTimeSetting = builder.dateTime,
            timeContext = builder.arrivalDeparture,
            enabledTspIds = builder.tspIds,
            isSettingsChangeAllowed = builder.useRandomSystems,
            fromLocationId = builder.startLocationId,
            toLocationId = builder.endLocationId,
            walkingSpeed = builder.walkSpeed,
            maxChanges = maxChanges
        )
    }

    // Wraps each stored search in WrappedEntityState and puts a "last searches" header first. For
    // example, two searches give three items. With no stored searches the result is empty and has
    // no header.
    suspend fun loadRecentSearches(): List<Any> {
        val searches = database.getRouteSearchDao().getLastSearches()

        val searchItems = ArrayList<Any>(searches.size)
        for (search in searches) {
            searchItems.add(WrappedEntityState(search))
        }

        var result = searchItems.toMutableList()

        if (result.size > 0 ) {
            result.add(0, TextContent(AppHelpers.resources.getString(R.string.last_searches)))
        }

        return result
    }

    // A null id, a TSP missing from the cache, or one without a title all fall back to the
    // current-location text. Otherwise the title is formatted into the _s_gps string.
    suspend fun loadTspTitle(tspId: String?): String? {
        if (tspId == null) return AppHelpers.resources.getString(R.string.current_location)

        val loadedTsp = tspProvider.loadFromCache(tspId)

        val result = loadedTsp?.title?.let { title ->
            AppHelpers.resources.getString(R.string._s_gps, title)
        }
        return result ?: AppHelpers.resources.getString(R.string.current_location)
    }

    // Keeps the current shared properties except showRideSharingCard and shows list as the trips.
    fun updateRouteList(list: List<*>, showRideSharingCard: Boolean) {
        mutableUiState.value =
            TripsLoaded(
                currentRouteParams().copy(showRideSharingCard = showRideSharingCard),
                list
            )
    }

    // Posts an empty ActionOptions snackbar, then switches to the empty-trips state with the same
    // shared properties.
    fun resetState() {
        postSnackbar(ActionOptions())

        mutableUiState.value = TripsEmptyState(currentRouteParams())
    }

    // Has an effect only while the state is Search or Initial, because setOrigin ignores every
    // other state.
    private fun setOriginFromLocation(location: LocationBase) {
        setOrigin(
            RouteSearchEndpoint(
            type = Endpoint.ORIGIN,
            name = location.name,
            locationId = location.identifier,
            coordinate = location.coordinate
        )
        )
    }

    // Visible TSPs are read from the cache once and shared by every trip's loader. Each trip is
    // loaded on Dispatchers.Default one after another, since mapIndexed waits for each
    // withContext. The result keeps the order of routeResult.trips, and the index gives each
    // trip's position.
    suspend fun mapTrips(routeResult: RouteResult): List<TripOverviewState> {
        val visibleTsps = tspProvider.getVisibleTsps(DataSource.Cache)

        return routeResult.trips.mapIndexed { index, trip ->
            withContext(Dispatchers.Default) {
                TripDetailsLoader(
                    TripLegLoader(visibleTsps, tspProvider, iconProvider, bitmapProvider).apply {
                        // The trip has to be set before load() runs, because the loader works on
                        // the trip it holds.
                        this.trip = trip
                    },
                    index
                ).load()
            }
        }
    }

    fun loadInitialData() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { handleRouteResult() }
    }

    fun setRefreshing(refreshing: Boolean) {
        // The flag is stored as showDateTimePicker. withContent keeps the current state type and
        // its own fields.
        mutableUiState.value = currentState().withContent(currentRouteParams().copy(showDateTimePicker = refreshing))
    }

    // Only Search and Initial states take the new destination; in any other state the call does
    // nothing.
    fun setDestination(destination: RouteSearchEndpoint) {
        val currentState = currentState()

        when {
            currentState is Search -> mutableUiState.value =
                currentState.copy(commonStateProperties = currentState.content.copy(destination = destination))
            currentState() is Initial -> mutableUiState.value =
                Initial(
                    (currentState() as Initial).content.copy(destination = destination)
                )
        }
    }

    // Same rule as setDestination: only Search and Initial states are updated.
    fun setOrigin(origin: RouteSearchEndpoint) {
        val currentState = currentState()

        when {
            currentState is Search -> mutableUiState.value =
                currentState.copy(commonStateProperties = currentState.content.copy(origin = origin))
            currentState() is Initial -> mutableUiState.value =
                Initial(
                    (currentState() as Initial).content.copy(origin = origin)
                )
        }
    }

    // A null direction shows the unknown-error message. For example, EARLIER shows
    // route_search_earlier.
    fun showStatus(direction: TimeDirection?) {
        val snackbarMessage = when (direction) {
            null -> R.string.unknown_error
            TimeDirection.EARLIER -> R.string.route_search_earlier
            TimeDirection.LATER -> R.string.route_search_later
        }

        postSnackbar(ActionOptions(snackbarMessage))
        // Re-emits TripsLoaded with the current items and shared properties, which moves the
        // screen out of any earlier or later loading state.
        mutableUiState.value =
            TripsLoaded(
                currentRouteParams(),
                currentState().items
            )
    }

    /**
     * The state with [content] as its shared properties; the state's own fields stay. The seven branches are every
     * SectionContent there is; the else only answers the compiler (SectionContent is an open Java class).
     */
    private fun SectionContent.withContent(content: CommonStateProperties): SectionContent = when (this) {
        is Initial -> Initial(content)
        is Search -> copy(commonStateProperties = content)
        is TripsLoaded -> copy(commonStateProperties = content)
        is TripsLoading -> copy(commonStateProperties = content)
        is EarlierTripsLoading -> copy(commonStateProperties = content)
        is LaterTripsLoading -> copy(commonStateProperties = content)
        is TripsEmptyState -> TripsEmptyState(content)
        else -> this
    }

    /** Shows the search form: the TSP title and the recent searches (ReloadRoutesJob). */
    fun switchToSearch() {
        viewModelScope.launch { reloadRoutes() }
    }

    /**
     * Looks up the device's current location (LoadAndDispatchCoroutine), makes it the origin and hands it to
     * [onLoaded]; [onUnavailable] runs when there is no location or the lookup fails.
     */
    fun loadCurrentLocationAndSetOrigin(onLoaded: (RouteSearchEndpoint) -> Unit, onUnavailable: () -> Unit) {
        viewModelScope.launch {
            // A result that is not a LocationBase is handled the same way as an error and calls
            // onUnavailable.
            LoadAndDispatchCoroutine(this@RouteSearchViewModel, { result ->
                val location = result.result as? LocationBase
                if (result.isError || location == null) {
                    onUnavailable()
                } else {
                    setOriginFromLocation(location)
                    // Reads the origin back from the state, so onLoaded runs only if setOrigin
                    // took effect, that is, if the state was Search or Initial.
                    currentRouteParams().origin?.let(onLoaded)
                }
            }, onUnavailable).load()
        }
    }

    /** Runs the route search from [origin] to the destination set. */
    fun dispatchSearchAction(origin: RouteSearchEndpoint) {
        // setOrigin runs first, so the state holds the new origin before loadInitialData launches
        // the search.
        setOrigin(origin)
        loadInitialData()
    }

    /** Without a current location the immediate search can't run: the search form is shown to pick an origin. */
    fun onCurrentLocationUnavailable() {
        switchToSearch()
    }

    /** Refreshes the search form's title for [tspId] and its recent searches (RouteStateUpdateJob). */
    fun loadRouteResultState(state: Search, tspId: String?) {
        viewModelScope.launch { updateRouteState(state, tspId) }
    }

    fun currentRouteParams(): CommonStateProperties {
        // Every read returns a copy with flavor "moves", so states built from it carry that
        // flavor.
        return currentState().content.copy(flavor = "moves")
    }

    // Reads the StateFlow's current value without suspending.
    fun currentState(): SectionContent = uiState.value

    /** The current screen state (the same as [currentState]). */
    fun getState(): SectionContent = currentState()
}
