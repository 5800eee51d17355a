/*
 * Owns the nearby list screen's state as one flow of UiState values. At construction, two
 * coroutines collect device rotation and device location, and both feed updateLocationState. That
 * method caches the latest of each and writes a CompassUpdate into a Loaded or Searching state.
 * refreshLocations publishes a LoadingState and then calls searchLocations, which queries the
 * repository and replaces the state with a LoadedState.
 */
package app.nearbylist

import androidx.lifecycle.viewModelScope
import app.cache.IconCache
import app.compass.CompassUpdate
import app.favorites.LocationProvider
import app.favorites.RequestChannelHolder
import app.map2.MapUtils
import app.model.DeviceLocation
import app.model.LatLng2
import app.nearby.LocationRepository
import app.nearby.list.NearbyListUiData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class NearbyListViewModel(
    private val locationProvider: LocationRepository,
    val deviceLocationProvider: LocationProvider,
    private val rotationProvider: RequestChannelHolder,
    private val bitmapProvider: IconCache,
) : BaseViewModel() {

    /**
     * Written directly by SearchTermLambda as well as by this class.
     */
    val _state = MutableStateFlow<UiState>(InitialState.initial)

    val state: StateFlow<UiState> = _state.asStateFlow()

    /** The state as the screen's actions and coroutines set it (the same flow as [_state]). */
    val uiState: MutableStateFlow<UiState>
        get() = _state

    var pendingJob: Job? = null

    /**
     * The query that refreshLocations and loadWithoutLocation search for, where null counts as an
     * empty string; SearchTermLambda does nothing while it is null.
     */
    var searchTerm: String? =null

    /**
     * Latest location and heading are cached so that an update carrying only one of them can still
     * build a full CompassUpdate.
     */
    var lastLocation: DeviceLocation? = null
    var heading: Int? = null

    init {
        // Start collecting sensor data
        viewModelScope.launch {
            rotationProvider.sender.collect { angle ->
                updateLocationState(heading = angle as Int?)
            }
        }
        viewModelScope.launch {
            deviceLocationProvider.observeLocation().collect { location ->
                updateLocationState(location = location)
            }
        }
    }
    suspend fun refreshLocations() {

        val deviceLocation = deviceLocationProvider.getLastKnownLocation()
        // Without a last known location, the search centres on the default map centre.
        val lat = deviceLocation?.latLng ?: MapUtils.defaultCenter()


        val hasPermission = deviceLocationProvider.hasLocationPermission()


        val title = _state.value.title.orEmpty()
        // The title is read first so the loading state keeps it. The loading state shows the
        // current permission flag, and the freshly read one only reaches the LoadedState.
        _state.update { current ->
            LoadingState(title, current.hasLocationPermission)
        }

        searchLocations(
            searchTerm = this.searchTerm.orEmpty(),
            location = lat,
            hasLocationPermission = hasPermission,
            defaultSubtitle = null
        )
    }
     suspend fun searchLocations(
        searchTerm: String,
         location: LatLng2,
        hasLocationPermission: Boolean,
        defaultSubtitle: String?
    ) {

        // A null result from the repository is treated as an empty list.
        val locations = locationProvider.searchNearby(location, listOf(searchTerm), location, null, defaultSubtitle)
            ?: emptyList()
        _state.update { before ->
            LoadedState(
                title = before.title,
                locations = locations.map { location ->
                    NearbyListUiData(
                        identifier = location.identifier,
                        icon = bitmapProvider.loadIcon(searchTerm),
                        name = location.name,
                        linearDistanceInMeters = if (hasLocationPermission) location.linearDistanceInMeters else null,
                        addressName = location.address?.name,
                        coordinate = location.coordinate,
                        parkingAvailabilityProbability = location.parking?.availabilityProbability,
                        eChargingStation = location.eChargingStation,
                    )
                },
                hasLocationPermission = hasLocationPermission,
                searchTerm = defaultSubtitle,
                userLocation = location,
                compassUpdate = before.compassUpdate
            )
        }
    }
    /** Searches without a device location (no location permission): around the default map centre, no distances. */
    suspend fun loadWithoutLocation() {
        searchLocations(
            searchTerm = searchTerm.orEmpty(),
            location = MapUtils.defaultCenter(),
            hasLocationPermission = false,
            defaultSubtitle = null
        )
    }

    fun updateLocationState(location: DeviceLocation? = null, heading: Int? = null) {
        if (heading != null) this.heading = heading
        if (location != null) this.lastLocation = location

        // Nothing is published until a location has arrived, and a heading received earlier is
        // kept for it: heading 90 followed by a location yields CompassUpdate(location, 90).
        val currentLat = lastLocation ?: return

        // Create new instances directly using copy
        when (_state.value) {
            is LoadedState -> _state.update { current ->
                (current as LoadedState).copy(
                    compassUpdate = CompassUpdate(deviceLocation = currentLat, deviceRotation = this.heading)
                )
            }
            is SearchingState -> _state.update { current ->
                (current as SearchingState).copy(
                    compassUpdate = CompassUpdate(deviceLocation = currentLat, deviceRotation = this.heading)
                )
            }

            else -> return // No compass updates for other states
        }

    }

}
