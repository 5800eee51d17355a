/*
 * Holds the location search screen's state as StateFlows. Typed text goes through onQueryChanged,
 * which starts a cancellable, delayed searchJob. That job fetches candidates using the cached
 * device location and the autocomplete session id, attaches an icon to each, and publishes them to
 * searchResults. Stored favourites are collected into selectedItems, and uiState combines them
 * with the query and autocompleteEnabled. updateAutocompleteJob reads the flag only at the moment
 * it is called, so the favourites collection follows the flag only if that method is called again
 * after the flag changes.
 */
package app.ui8

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import app.compose.util.resolveOrFetch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LocationSearchViewModel(
    val bitmapProvider: app.cache.IconCache,
    val database: com.quavatra.android.fluidhub.data.db.FluidGoDatabase,
    val deviceLocationProvider: app.favorites.LocationProvider,
    val locationProvider: app.favorites.LocationFetcher,
    val config: com.quavatra.android.fluidhub.common.config.ConfigurationSchema,
    val favoriteLocationsProvider: app.favorites.FavoriteLocationRepository,
    val tokenProvider: app.auth3.AuthGateway,
) : ui.state.BaseViewModel() {

    /**
     * Session id from the last non-null autocomplete result, sent with the next request; starts
     * null and is kept when a request returns null.
     */
    var searchSession: String? = null
    /**
     * Once a fix is stored, refreshDeviceLocation returns it without asking the provider again.
     */
    var deviceLocation: app.model.LatLng2? = null
    var pendingRequest: app.geo.Endpoint? = null
    /**
     * Each new non-blank query cancels this job before launching a replacement.
     */
    var searchJob: Job? = null
    /**
     * The coroutine collecting favourites; replaced or cancelled on each call to
     * updateAutocompleteJob.
     */
    var locationJob: Job? = null

    internal val recentLocationsState = kotlinx.coroutines.flow.MutableStateFlow(emptyList<app.locations.SearchItem>())
    internal val recentLocations = recentLocationsState.asStateFlow()

    /**
     * Null means no search has produced results yet, which is kept distinct from an empty result
     * list.
     */
    internal val searchResultsState = kotlinx.coroutines.flow.MutableStateFlow(null as List<app.locations.SearchItem>?)
    internal val searchResults = searchResultsState.asStateFlow()

    val loadingState = kotlinx.coroutines.flow.MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    val queryState = kotlinx.coroutines.flow.MutableStateFlow("")
    val query = queryState.asStateFlow()

    val autocompleteEnabled = kotlinx.coroutines.flow.MutableStateFlow(true)
    internal val selectedItems = kotlinx.coroutines.flow.MutableStateFlow(emptyList<app.locations.SearchItem>())
    /**
     * Example: with enabled true and query "", the items are passed through and both flags are
     * true; with query "ab", the list is empty and both flags are false. Eager sharing starts the
     * combine immediately, and the initial value below applies until its first emission.
     */
    internal val uiState = combine(autocompleteEnabled, query, selectedItems) { enabled, currentQuery, items ->
        // Suggestions (favourites and the current-location / add-favourite buttons) show only while enabled and the
        // query is blank.
        val queryBlank = currentQuery.isBlank()
        app.locations.FavoriteLocationSuggestions(if (enabled && queryBlank) items else emptyList(), queryBlank, enabled && queryBlank)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        app.locations.FavoriteLocationSuggestions(emptyList(), true, false)
    )

    init {
        viewModelScope.launch {
            StateRefreshCoroutine(this@LocationSearchViewModel).run()
        }
        viewModelScope.launch {
            FlagRefreshCoroutine(this@LocationSearchViewModel).run()
        }
        // Reads autocompleteEnabled as it stands at this point, which is true unless already
        // changed.
        updateAutocompleteJob()
    }

    suspend fun fetchCandidates(query: String): List<com.quavatra.biz.api.msc.model.LocationCandidate>? {
        val fetcher = locationProvider
        // Passes false, so no location is requested without permission, and the location sent may
        // be null.
        val location = refreshDeviceLocation(false)
        val sessionId = searchSession
        val result = fetcher.autocomplete(query, location, sessionId)
        // A null result leaves searchSession unchanged; onQueryChanged turns the null into a
        // snackbar.
        if (result == null) {
            return null
        }
        searchSession = result.searchSession
        return result.candidates
    }

    // Asks the provider only when location permission is granted or the caller forces the request.
    suspend fun refreshDeviceLocation(forceRequest: Boolean): app.model.LatLng2? {
        // The cache is checked first, so forceRequest has no effect once a location is stored.
        if (deviceLocation != null) {
            return deviceLocation
        }
        val provider = deviceLocationProvider
        if (!provider.hasLocationPermission() && !forceRequest) {
            return deviceLocation
        }
        val location: app.model.DeviceLocation? = provider.getCurrentLocation()
        // A failed fix leaves the cache null, so the next call asks the provider again.
        if (location != null) {
            deviceLocation = location.latLng
        }
        return deviceLocation
    }

    suspend fun resolveLocation(location: app.model.LatLng2): com.quavatra.biz.api.msc.model.LocationBase? {
        return locationProvider.fetchLocation(location).result as com.quavatra.biz.api.msc.model.LocationBase?
    }

    suspend fun loadRecentLocations() {
        val dao = database.getAddressSearchDao()
        val iterable: Iterable<data.entity.AddressSearchEntity> = dao.loadAll()
        // Presizes to the collection's size when it is known, otherwise to 10.
        val results = ArrayList<app.locations.SearchItem>(if (iterable is Collection<*>) iterable.size else 10)
        for (entity in iterable) {
            val tspId = entity.tspId
            val locationGroupId = entity.locationGroupId
            val bitmap = bitmapProvider.resolveOrFetch(tspId = tspId, locationGroupId = locationGroupId)
            results.add(
                app.locations.SearchItem(
                    entity.locationId,
                    entity.name,
                    entity.tspId,
                    entity.locationGroupId,
                    entity.lastUsed,
                    bitmap,
                    false
                )
            )
        }
        // Newest first: lastUsed values 100, 300 and 200 become 300, 200, 100.
        val sorted = results.sortedByDescending { it.lastUsed }
        recentLocationsState.value = sorted
    }

    internal fun selectItem(item: app.locations.SearchItem, confirmed: Boolean) {
        // Set before the launch so the flag is visible at once, before the coroutine runs.
        loadingState.value = true
        viewModelScope.launch {
            LocationResultCoroutine(confirmed, this@LocationSearchViewModel, item).run()
        }
    }

    fun onQueryChanged(input: String) {
        val p1 = queryState
        // A repeated value returns early, so an in-flight search is neither cancelled nor
        // restarted.
        if (input == p1.value) {
            return
        }
        p1.value = input
        // Blank input is stored but starts no search; any pending job is cancelled, and earlier
        // results stay as they are.
        if (input.isBlank()) {
            searchJob?.cancel()
            return
        }
        // Cancelling during the delay drops intermediate text: typing "a" then "ab" within the
        // delay fetches only "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Loading is set only after the delay, so a job cancelled while waiting never touches
            // the flag.
            kotlinx.coroutines.delay(config.autocomplete.inputActionDelay)
            loadingState.value = true
            try {
                val candidates = fetchCandidates(input)
                if (candidates != null) {
                    val results = ArrayList<app.locations.SearchItem>(candidates.size)
                    for (candidate in candidates) {
                        val tspId = candidate.tspId
                        val locationGroupId = candidate.locationGroupId
                        val bitmap = bitmapProvider.resolveOrFetch(tspId = tspId, locationGroupId = locationGroupId)
                        results.add(
                            app.locations.SearchItem(
                                candidate.locationId,
                                candidate.name,
                                candidate.tspId,
                                candidate.locationGroupId,
                                java.time.OffsetDateTime.now().toEpochSecond(),
                                bitmap,
                                false
                            )
                        )
                    }
                    searchResultsState.value = results
                } else {
                    postSnackbar(app.util.lazy.ActionOptions())
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                postSnackbar(app.util.lazy.ActionOptions())
            } finally {
                // Runs on success, failure and cancellation once the request phase has begun.
                loadingState.value = false
            }
        }
    }

    /** Enables the autocomplete suggestions when [showFavorites] is set and a user is signed in (LoadingFlagUpdater). */
    suspend fun updateLoading(showFavorites: Boolean) = LoadingFlagUpdater(this, showFavorites).run()

    /** Resolves the device location and returns it as the search result (LocationSelectionCoroutine). */
    fun onCurrentLocationClicked() {
        viewModelScope.launch { LocationSelectionCoroutine(this@LocationSearchViewModel).run() }
    }

    fun updateAutocompleteJob() {
        locationJob?.cancel()
        // When the flag is false, the cancel above stops updates and selectedItems keeps its last
        // value, which uiState then hides.
        if (autocompleteEnabled.value) {
            locationJob = viewModelScope.launch {
                // The stored favourites become the suggestions: id and title come from each favourite, which has no
                // tspId, locationGroupId, last-use time or icon, so those stay null / 0 and the item unselected.
                favoriteLocationsProvider.observeFavoriteLocations().collect { response ->
                    val favorites = (response.dataOrNull() as com.quavatra.biz.api.msc.model.FavoriteLocationsResult?)?.locations
                    selectedItems.value = favorites.orEmpty().map {
                        app.locations.SearchItem(it.locationId, it.title, null, null, 0L, null, false)
                    }
                }
            }
        }
    }
}
