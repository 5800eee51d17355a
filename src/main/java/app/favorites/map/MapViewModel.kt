/*
 * Holds the state of a map screen for favourite stops: camera target, markers, the selected
 * location, traffic and operating-area layers, and an app-bar title, each kept in a flow. Map
 * events arrive in onInteraction and screen changes in onNavigationChanged, and both lead into
 * refreshMapState and showDetail, which start background loads through IconBuilder launchers bound
 * to viewModelScope. loadFavoriteLocations builds markers from cached location details and writes
 * them into uiState. A marker click becomes a LocationDetailRequest that recentres the camera and
 * re-renders that marker as selected. URL navigations get the session token added before they are
 * posted.
 */
package app.favorites.map

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.R
import app.auth3.AuthGateway
import app.availability2.SituationsAppBarData
import app.cache.IconCache
import app.callback3.PairCallback
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.journey.EmptyLoader
import app.journey.LocationMarker as LocationDescriptor
import app.journey.LocationGroupMarkerIcon
import app.journey.JourneyRequest as LocationMarker
import app.journey.MapMarkerData
import app.journey.MarkerDescriptor
import app.journey.MarkerIcon
import app.journey.PinUrlMarkerIcon
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import app.lambda.IconBuilder
import app.map.camera.CenterUpdate
import app.map.events.MapEvent
import app.map.events.MapMovement
import app.map.events.MarkerClick
import app.map2.MapUtils
import app.map2.MapViewport
import app.model.LatLng2
import app.nearby.LocationRepository
import app.nearby.NearbyTspRepository
import app.prefs.SharedPrefs
import app.favorites.FavoriteStopsRepository
import app.favorites.LocationDetailsRepository
import app.favorites.LocationProvider
import app.favorites.TspRepository
import app.situations.SituationType
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import app.resources.ResourceStrings
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Also serves as the PairCallback; a received pair triggers a map refresh through onPairReceived.
 */
class MapViewModel(
    locationProvider: LocationRepository,
    favoriteStopsAndPoisProvider: FavoriteStopsRepository,
    locationDetailsProvider: LocationDetailsRepository,
    deviceLocationProvider: LocationProvider,
    tspProvider: TspRepository,
    bitmaps: IconCache,
    tokenProvider: AuthGateway,
    mapSettingsProvider: NearbyTspRepository,
    appSharedPreferences: SharedPrefs
) : BaseViewModel(), PairCallback {

    val locationProvider = locationProvider

    val favoritesProvider = favoriteStopsAndPoisProvider

    private val locationDetailsProvider = locationDetailsProvider

    val deviceLocationProvider = deviceLocationProvider

    val tspProvider = tspProvider

    val bitmaps = bitmaps

    private val tokenProvider = tokenProvider

    private val mapSettingsProvider = mapSettingsProvider

    private val appSharedPreferences = appSharedPreferences

    /**
     * Public and mutable, while uiStateFlow is the read-only view of the same flow; every update
     * in this class keeps the current variant, Loaded or Loading, and copies one field.
     */
    val uiState: MutableStateFlow<RouteUiState>

    val uiStateFlow: StateFlow<RouteUiState>

    private val selectedLocationState: MutableStateFlow<LocationDetailRequest?>

    val selectedLocationFlow: StateFlow<LocationDetailRequest?>

    private val selectedItemState: MutableStateFlow<MapMarkerData?>

    val selectedItemFlow: StateFlow<MapMarkerData?>

    private val navigationEvents2: MutableSharedFlow<UiEvent>

    val navigationEventFlow: SharedFlow<UiEvent>

    /**
     * Last viewport reported by a map movement; stays null until the first movement, and while it
     * is null refreshMapState starts no viewport load.
     */
    var selectedDetail: MapViewport? = null

    private val titleState: MutableStateFlow<SituationsAppBarData?>

    val titleFlow: StateFlow<SituationsAppBarData?>

    /**
     * True only while the current destination is "show_all_favorites"; reset on every other
     * navigation.
     */
    var showAllFavorites: Boolean = false

    /**
     * Query from the latest onPairReceived call that had a non-null session id.
     */
    var currentSearch: String? = null

    /**
     * Four launchers share viewModelScope; detailLauncher runs viewport loads and the first
     * favourites load, routeLauncher the favourites reload, coordinateLauncher the centre-based
     * work.
     */
    val detailLauncher: IconBuilder

    val routeLauncher: IconBuilder

    val coordinateLauncher: IconBuilder

    val favoritesLauncher: IconBuilder

    /**
     * Returns the url unchanged when there is no usable token, otherwise adds it as a "bearer"
     * query parameter; for example token "Bearer abc" and url "/page" give "/page?bearer=abc".
     */
    private suspend fun appendBearerToken(url: String): String {
        val token: String? = tokenProvider.A()
        // replace removes every "Bearer " in the token, not only a leading one; a token of exactly
        // "Bearer " leaves a blank string, so the url is returned as is.
        val raw: String? = token?.replace("Bearer ", "")
        return if (raw == null || raw.isBlank()) {
            url
        } else {
            Uri.parse(url).buildUpon().appendQueryParameter("bearer", raw)
                .build().toString()
        }
    }

    /**
     * Rebuilds the whole favourite marker list: favourites with no cached detail are dropped, so 3
     * favourites with one uncached yield 2 markers.
     */
    suspend fun loadFavoriteLocations() {
        val pois: List<FavoriteStopOrPoi> = favoritesProvider.getFavoriteStops()
        val resolved = ArrayList<Location>()
        for (entry in pois) {
            // Reads only the cache with the favourite's transit services, so a detail that was
            // never fetched leaves that favourite off the map.
            val location: Location? = locationDetailsProvider.getCachedLocationDetail(entry.locationId, transitServiceIds = entry.transitServices)
            if (location != null) {
                resolved.add(location)
            }
        }
        val icons: List<LocationMarker> = resolved.map { location ->
            val icon: MarkerIcon = if (location.locationGroupId != null) {
                LocationGroupMarkerIcon(location.tspId, location.locationGroupId!!)
            } else {
                StaticMarkerIcon(R.drawable.stop_2_24px)
            }

            val identifier = location.identifier
            // A location without an identifier gets EmptyLoader.instance, so its marker does not
            // match the LocationDescriptor check in onInteraction and a click on it opens nothing.
            val descriptor: MarkerDescriptor = if (identifier == null) {
                EmptyLoader.instance
            } else {
                LocationDescriptor(identifier, location.name, location.locationGroupId, location.tspId)
            }

            LocationMarker.defaults.loadBitmap(MapMarkerData(icon, false, null, RenderMode.ICON, location.coordinate, descriptor, true, bitmaps))
        }
        // Replaces the markers field outright rather than merging with the previous list.
        updateNearby(icons)
    }

    /**
     * Writes the given list into the markers field of either state variant.
     */
    private fun updateNearby(list: List<LocationMarker>) {
        uiState.update { state ->
            when (state) {
                is Loaded -> state.copy(markers = list)
                is Loading -> state.copy(markers = list)
            }
        }
    }

    /**
     * Copies the marker's state with selected = true, loads its bitmap off the calling thread, and
     * stores the result as selectedMarker, leaving the markers list untouched.
     */
    fun loadLocationIcon(selection: LocationMarker) {
        viewModelScope.launch {
            // Re-render the tapped marker in its selected look
            val loaded = LocationMarker.defaults.loadBitmap(selection.state.copy(selected = true))
            uiState.update { state ->
                when (state) {
                    is Loaded -> state.copy(selectedMarker = loaded)
                    is Loading -> state.copy(selectedMarker = loaded)
                }
            }
        }
    }

    /**
     * A null sessionId is ignored; otherwise the query is stored and the map refreshed inside a
     * coroutine.
     */
    override fun onPairReceived(sessionId: String?, query: String?) {
        if (sessionId != null) {
            viewModelScope.launch {
                currentSearch = query
                refreshMapState()
            }
        }
    }

    /**
     * Only UrlDestination events are rewritten; the token fetch suspends, so those are posted
     * later from a coroutine while other events are posted at once.
     */
    override fun postNavigation(target: UiEvent) {
        if (target is UrlDestination) {
            viewModelScope.launch {
                super.postNavigation(UrlDestination(target.title, appendBearerToken(target.url)))
            }
        } else {
            super.postNavigation(target)
        }
    }

    /**
     * Runs the leave checks on from before the enter checks on to, so a selection cleared on
     * leaving location detail is not restored by the same call.
     */
    fun onNavigationChanged(from: NavBackStackEntry?, to: NavBackStackEntry?) {
        // Leaving the situation detail restores the list title.
        if (from?.destination?.route == "situation_detail") {
            updateTitle(SituationType.LIST)
        }
        // Leaving location detail clears both the selected request and the highlighted marker.
        if (from?.destination?.route == "location_detail?id={id}") {
            selectedLocationState.value = null
            uiState.update { state ->
                when (state) {
                    is Loaded -> state.copy(selectedMarker = null)
                    is Loading -> state.copy(selectedMarker = null)
                }
            }
        }
        // Every branch ends in refreshMapState; only this route sets showAllFavorites.
        if (to?.destination?.route == "show_all_favorites") {
            showAllFavorites = true
            refreshMapState()
        } else {
            showAllFavorites = false
            // Entering location detail reloads the favourite markers on a background dispatcher.
            if (to?.destination?.route == "location_detail?id={id}") {
                routeLauncher.launch(Dispatchers.Default) {
                    loadFavoriteLocations()
                }
            }
            refreshMapState()
        }
    }

    fun onInteraction(interaction: MapEvent) {
        // Clears any pending camera update first, so a centre set by an earlier selection is not
        // carried forward in later state emissions.
        uiState.update { state ->
            when (state) {
                is Loaded -> state.copy(cameraUpdate = null)
                is Loading -> state.copy(cameraUpdate = null)
            }
        }
        when (interaction) {
            is MapMovement -> {
                // Stored before loading so refreshMapState can repeat the load for this viewport
                // later.
                selectedDetail = interaction.viewport
                showDetail(interaction.viewport)
            }
            is MarkerClick -> {
                val marker = interaction.marker
                val state = marker.state
                val descriptor = state.descriptor
                var location: LocationDetailRequest? = null

                // Only location markers produce a request; any other descriptor leaves location
                // null and openSelectedItem returns without acting.
                if (descriptor is LocationDescriptor) {
                    val id = descriptor.locationId
                    val lat = state.coordinate.latitude
                    val lng = state.coordinate.longitude
                    val icon = state.icon
                    // The pin url is set only when the icon is a PinUrlMarkerIcon, otherwise null.
                    val pinUrl: String? = (icon as? PinUrlMarkerIcon)?.url
                    location =
                        LocationDetailRequest(
                            id,
                            null,
                            LocationDetailMetadata(descriptor.name, lat, lng, descriptor.tspId, descriptor.locationGroupId, pinUrl, null)
                        )
                }

                openSelectedItem(location, marker)
            }
        }
    }

    /**
     * Needs a non-null request; the camera moves only when both latitude and longitude are
     * present, while the selection and marker highlight are set either way.
     */
    fun openSelectedItem(selectedLocation: LocationDetailRequest?, marker: LocationMarker?) {
        if (selectedLocation == null) return
        val lat = selectedLocation.metadata.latitude
        val lng = selectedLocation.metadata.longitude
        val position: LatLng2? = if (lat != null && lng != null) LatLng2(lat, lng) else null

        if (position != null) setFocusCoordinate(position)

        // The camera update is applied synchronously; the selection and the selected-marker render
        // follow in a coroutine.
        viewModelScope.launch {
            selectedLocationState.value = selectedLocation
            if (marker != null) loadLocationIcon(marker)
        }
    }

    /**
     * Repeats the viewport load for the last known viewport, then reapplies the stored traffic
     * preference and reloads the operating-area overlays.
     */
    fun refreshMapState() {
        val viewport = selectedDetail
        if (viewport != null) {
            showDetail(viewport)
        }

        // Defaults to false when the preference has never been written.
        val trafficEnabled = appSharedPreferences.preferences.getBoolean("map_traffic_layer_enabled", false)
        uiState.update { state ->
            when (state) {
                is Loaded -> state.copy(isTrafficEnabled = trafficEnabled)
                is Loading -> state.copy(isTrafficEnabled = trafficEnabled)
            }
        }
        // The operating areas, as the map options leave them, reload with the traffic setting.
        viewModelScope.launch {
            val operatingAreas = mapSettingsProvider.loadOperatingAreaOverlays()
            uiState.update { state ->
                when (state) {
                    is Loaded -> state.copy(tspOperatingAreas = operatingAreas)
                    is Loading -> state.copy(tspOperatingAreas = operatingAreas)
                }
            }
        }
    }

    /**
     * Wraps the position in a CenterUpdate with a null second argument and stores it as the
     * pending camera update, which the next onInteraction clears.
     */
    fun setFocusCoordinate(position: LatLng2) {
        val update = CenterUpdate(position, null)
        uiState.update { state ->
            when (state) {
                is Loaded -> state.copy(cameraUpdate = update)
                is Loading -> state.copy(cameraUpdate = update)
            }
        }
    }

    /**
     * Starts two independent IO jobs: one gets the whole viewport, the other only the centre of
     * its bounding box.
     */
    fun showDetail(viewport: MapViewport) {
        detailLauncher.launch(Dispatchers.IO) {
            LoadLocationsContinuation(this@MapViewModel, viewport).invoke(this)
        }
        val center = viewport.boundingBox.center
        coordinateLauncher.launch(Dispatchers.IO) {
            ComputeDistancesContinuation(center, this@MapViewModel).invoke(this)
        }
    }

    /**
     * The when covers both SituationType values, so the title is always one of the two string
     * resources.
     */
    fun updateTitle(type: SituationType) {
        val title = when (type) {
            SituationType.LIST -> ResourceStrings.context.getString(R.string.situation_title)
            SituationType.DETAIL -> ResourceStrings.context.getString(R.string.situation_detail_title)
        }
        titleState.value = SituationsAppBarData(title)
    }

    init {
        // Starts in Loading with empty lists, the default map centre and both toggles off.
        uiState = MutableStateFlow(
            Loading(
                markers = emptyList(),
                selectedMarker = null,
                nearbyLocations = emptyList(),
                favorites = emptyList(),
                defaultMapPosition = MapUtils.defaultCenter(),
                cameraUpdate = null,
                isMyLocationEnabled = false,
                showAllFavoritesButton = false,
                tspOperatingAreas = emptyList(),
                isTrafficEnabled = false
            )
        )
        // uiState must exist before refreshMapState below, since that call updates it.
        uiStateFlow = uiState.asStateFlow()
        selectedLocationState = MutableStateFlow(null)
        selectedLocationFlow = selectedLocationState.asStateFlow()
        selectedItemState = MutableStateFlow(null)
        selectedItemFlow = selectedItemState.asStateFlow()
        navigationEvents2 = MutableSharedFlow()
        navigationEventFlow = navigationEvents2.asSharedFlow()
        titleState = MutableStateFlow(null)
        titleFlow = titleState.asStateFlow()
        // The launchers need viewModelScope, so they are created here, before the first loads use
        // them.
        detailLauncher = IconBuilder(viewModelScope)
        routeLauncher = IconBuilder(viewModelScope)
        coordinateLauncher = IconBuilder(viewModelScope)
        favoritesLauncher = IconBuilder(viewModelScope)
        // With selectedDetail still null this only sets the traffic flag and starts the
        // operating-area load.
        refreshMapState()
        // The favourite pins load as the viewport's pins do (detailLauncher), so a viewport load started later supersedes them.
        detailLauncher.launch(Dispatchers.Default) {
            loadFavoriteLocations()
        }
    }
}
