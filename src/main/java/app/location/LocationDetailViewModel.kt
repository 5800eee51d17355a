package app.location

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import app.booking.ui.createProductItem
import app.cache.IconCache
import app.callback3.PairCallback
import app.favorites.FavoriteLocationRepository
import app.favorites.FavoriteStopsRepository
import app.favorites.LocationDetailsRepository
import app.favorites.LocationProvider
import app.favorites.MspCache
import app.favorites.TspRepository
import app.fragment4.LocationDetailViewState
import app.favorites.map.coordinateToAndroidLocation
import app.favorites.map.repoLocationToAndroidLocation
import app.geo.Endpoint
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.geo.LocationDetailsAppBarData
import app.model.LatLng2
import app.geo.RouteSearchEndpoint
import app.geo.RouteSearchInput
import app.msc.products.LocationProductActions
import app.route.EditFavorite
import app.route.PrefilledFavorite
import app.ui.event.CreateBooking
import app.ui.event.LocationSelection
import app.ui.event.UiEvent
import app.fragment4.Loaded
import app.store3.DataSource
import app.ui.event.MobileDeepLinkAction
import app.util.lazy.ActionOptions
import ui.state.BaseViewModel
import ui.state.EventForwarder
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class LocationDetailViewModel(
    private val locationDetailsProvider: LocationDetailsRepository, // Received as arg 0
    private val mspProvider: MspCache,     // Received as arg 1
    private val tspProvider: TspRepository, // Received as arg 2
    bookingProvider: BookingProvider, // Received as arg 3
    private val deviceLocationProvider: LocationProvider, // Received as arg 4
    private val sharedPreferences: SharedPreferences, // Received as arg 5
    private val bitmaps: IconCache, // Received as arg 6
    private val favoriteLocationsProvider: FavoriteLocationRepository, // Received as arg 7
    private val favoriteStopsAndPoisProvider: FavoriteStopsRepository // Received as arg 8
) : BaseViewModel(), LocationProductActions, PairCallback {

    private val viewState = MutableStateFlow<LocationDetailViewState>(LocationDetailViewState.Loading)
    val viewStateFlow: StateFlow<LocationDetailViewState> = viewState.asStateFlow()

    /** The location's app bar: its request and the name, group, TSP icon, parking availability and distance; filled once. */
    val appBarState = MutableStateFlow<Pair<LocationDetailRequest, LocationDetailsAppBarData>?>(null)

    private val pendingTarget = MutableStateFlow<Any?>(null)
    val pendingTargetFlow: StateFlow<Any?> = pendingTarget.asStateFlow()

    /**
     * Capacity 1: a second send suspends until the collector takes the first event, and each event
     * reaches only one collector.
     */
    private val events = Channel<Any>(1)
    val eventFlow = events.receiveAsFlow()

    private var loadingJob: Job? = null
    var navigationListener: ((UiEvent) -> Unit)? = null

    override fun onError(s: String?) {
        // The body of the first commit's showErrorDialog (app/ui/screens/ComposeScreens.kt, out for good): its message.
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onCreateBooking(product: Product) {
        EventForwarder(this, 0).invoke(CreateBooking(product))
    }


    override fun onDeepLink(link: MobileDeepLink?) {
        if (link != null) postNavigation(MobileDeepLinkAction(link))
    }

    /** The card's favourite button: marks or unmarks the loaded location. */
    fun onFavoriteClick() {
        val location = viewState.value.location
        val locationId = location?.identifier
        // Does nothing until a location is loaded and an id is supplied.
        if (location != null && locationId != null) {
            viewModelScope.launch {
                toggleFavorite(location, locationId)
            }
        }
    }

    /** The transit services chooser's answer (its only caller): the stop is saved with the chosen services. */
    override fun onPairReceived(selectedServices: String?, locationId: String?) {
        val location = viewState.value.location
        if (location != null && locationId != null) {
            viewModelScope.launch {
                favoriteStopsAndPoisProvider.saveFavorite(locationId, selectedServices)
                updateFavoriteState(location)
            }
        }
    }

    //region Actions

    override fun postNavigation(target: UiEvent) {
        navigationListener?.invoke(target)
    }

    override fun onCleared() {
        super.onCleared()
        loadingJob?.cancel()
    }

    fun refresh(locationId: String?, reload: Boolean) {
        // Cancels any earlier load so a slower, older request cannot overwrite the state of a
        // newer one.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            // A null result leaves the view state unchanged, so it stays Loading if nothing was
            // loaded before.
            locationId ?: return@launch
            locationDetailsProvider.getCachedLocationDetail(locationId, dataSource = if (reload) DataSource.Remote else DataSource.Cache)?.let { location ->
                showLocation(location, locationId)
                updateFavoriteState(location)
            }
        }
    }

    /**
     * Shows [location] as the loaded state: its first three products as product items (the provider from the
     * location's TSP; selecting one posts its event, booking goes through onProductLink), the "all products" button
     * when there are more, the MSP, and its copyrights. The favourite flag is kept from the state before until
     * updateFavoriteState reads it; a location with only a group (no id) offers no favourite. The first load also fills
     * the app bar: the location's group, its TSP's icon and its distance from the device's last known position.
     */
    private suspend fun showLocation(location: Location, locationId: String) {
        val msp = mspProvider.loadCached()
        val tsp = tspProvider.loadFromCache(location.tspId)
        val productItems = location.products?.take(3)?.map { product ->
            createProductItem(product, tsp, EventForwarder(this, 0), { viewModelScope.launch { onProductLink(product) } })
        }
        val state = viewState.value
        viewState.value = Loaded(
            location = location,
            locationProducts = productItems,
            msp = msp,
            showAllProductsButton = (location.products?.size ?: 0) > 3,
            isFavoriteVisible = !(location.identifier == null && location.locationGroupId != null),
            isFavorite = state.isFavorite,
            isFavoriteLoading = false,
            showActionButtons = state.showActionButtons,
            sortMode = state.sortMode,
            isStopMonitorRefreshing = false,
            copyrightText = location.copyrights,
        )
        // The app bar is only filled once; later loads update only the detail state.
        if (appBarState.value != null) return
        val groupName = tspProvider.getLocationGroup(location.locationGroupId, location.tspId)?.name
        val position = deviceLocationProvider.getLastLocationIfGranted()?.let { repoLocationToAndroidLocation(it) }
        val distance = position?.distanceTo(coordinateToAndroidLocation(location.coordinate))?.toInt()?.let { "$it m" }
        val coordinate = location.coordinate
        val appBarData = LocationDetailsAppBarData(location.name, groupName, bitmaps.loadIcon(location.tspId),
            location.parking?.availabilityProbability, distance, LatLng2(coordinate.latitude, coordinate.longitude))
        val metadata = LocationDetailMetadata(location.name, coordinate.latitude, coordinate.longitude, location.tspId,
            location.locationGroupId, null, location.parking?.availabilityProbability)
        appBarState.value = Pair(LocationDetailRequest(locationId, null, metadata), appBarData)
    }

    fun createLocationInfo(endpoint: Endpoint): RouteSearchInput {
        val location = viewState.value.location
        return RouteSearchInput(
            RouteSearchEndpoint(
                endpoint,
                location?.name ?: "",
                location?.identifier,
                location?.coordinate?.takeIf { location.identifier == null }
            )
        )
    }

    private suspend fun loadStopDetails(location: Location) {
        val identifier = location.identifier ?: return
        // Services without an identifier are dropped. If none remain, the stop is saved at once.
        // Otherwise the user picks services first.
        val services = location.stop?.transitServices?.filter {
            it.identifier != null
        } ?: emptyList()
        if (services.isEmpty()) {
            favoriteStopsAndPoisProvider.saveFavorite(identifier, null)
            val isFavorite = isFavorite(location)
            setFavorite(isFavorite)
        } else {
            val favoriteStop = favoriteStopsAndPoisProvider.findFavoriteByLocationId(identifier)
            // Prefills the selection with the services already saved, e.g. "a,b" for two saved
            // services, or null when the stop is not yet a favorite.
            val sessionPage = favoriteStop?.transitServices?.joinToString(",")
            postNavigation(
                LocationSelection(
                    identifier,
                    services,
                    sessionPage,
                    this
                )
            )
        }
    }

    private suspend fun isFavorite(location: Location): Boolean {
        // A location without an identifier is never reported as a favorite.
        val locationId = location.identifier ?: return false
        // Plain locations and stops/POIs are kept in separate favorite lists.
        return if (location.locationGroupId == null) {
            favoriteLocationsProvider.containsFavoriteLocation(locationId)
        } else {
            favoriteStopsAndPoisProvider.hasFavorite(locationId)
        }
    }

    private suspend fun updateFavoriteState(location: Location) {
        setFavorite(isFavorite(location))
    }

    /** Sets the loaded state's favourite flag; any other state stays. */
    private fun setFavorite(isFavorite: Boolean) = viewState.update { (it as? Loaded)?.copy(isFavorite = isFavorite) ?: it }

    /**
     * An existing plain favorite opens the editor and an existing stop or POI favorite is removed.
     * A non-favorite starts creation for its kind.
     */
    private suspend fun toggleFavorite(location: Location, locationId: String) {
        val isFavorite = isFavorite(location)
        if (isFavorite) {
            if (location.locationGroupId == null) {
                val identifier = favoriteLocationsProvider.getFavoriteLocationById(locationId)?.identifier ?: return
                events.send(EditFavorite(identifier))
            } else {
                clearStopSelection(locationId)
                clearFavoriteLoading()
            }
        } else {
            val loc = viewState.value.location
            if (loc != null) {
                if (loc.locationGroupId == null) {
                    // send suspends while an earlier event is still waiting in the one-slot
                    // buffer.
                    events.send(PrefilledFavorite(loc.identifier))
                } else {
                    loadStopDetails(loc)
                }
            }
        }
        clearFavoriteLoading()
    }

    private fun clearFavoriteLoading() {
        viewState.update {
            (it as Loaded).copy(isFavoriteLoading = false)
        }
    }

    private suspend fun clearStopSelection(currentLocationId: String) {
        if (favoriteStopsAndPoisProvider.removeFavoriteStop(currentLocationId)) {
            setFavorite(false)
        }
    }
    //endregion
}
