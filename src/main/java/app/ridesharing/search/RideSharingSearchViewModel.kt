package app.ridesharing.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.favorites.ProductService
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.ridesharing.filter.FilterChip
import app.ui.event.CreateBooking
import app.ui.buttons.FilterFieldType
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Product
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RideSharingSearchViewModel(
    private val productProvider: ProductService,
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    private val rideSharingProvider: RideSharingProvider,
) : BaseViewModel() {
    val state = MutableStateFlow<SearchState>(SearchMode)
    val stateFlow = state.asStateFlow()
    val searchState: MutableStateFlow<PagingData<Product>> = MutableStateFlow(PagingData.empty())
    val searchStateFlow: StateFlow<PagingData<Product>> = searchState.asStateFlow()
    val filterEvents = MutableSharedFlow<String>()
    val filterEventFlow = filterEvents.asSharedFlow()
    private var searchJob: Job? = null

    // Clears the given endpoint of the temporary filter and resets its radius to 5.
    fun expandRadius(filterFieldType: FilterFieldType) {
        when (filterFieldType) {
            FilterFieldType.ORIGIN -> {
                // Without temporary values this stays null, so nothing changes.
                val filterValues = state.value.temporaryFilterValues?.copy(origin = null, originRadiusInKilometers = 5.0f)
                state.value = if (state.value is LoadedState) {
                    state.value.updateLoaded { it.copy(temporaryFilterValues = filterValues) }
                } else {
                    state.value
                }
            }
            FilterFieldType.DESTINATION -> {
                val filterValues =
                    state.value.temporaryFilterValues?.copy(destination = null, destinationRadiusInKilometers = 5.0f)
                state.value = if (state.value is LoadedState) {
                    state.value.updateLoaded { it.copy(temporaryFilterValues = filterValues) }
                } else {
                    state.value
                }
            }
            else -> Unit
        }
    }

    /**
     * Both endpoints are cleared in the temporary values before those become setFilterValues, so
     * the reset reaches the committed filter. Without temporary values the set ones are kept.
     */
    fun resetFilters() {
        expandRadius(FilterFieldType.ORIGIN)
        expandRadius(FilterFieldType.DESTINATION)

        state.value = state.value.updateLoaded {
            it.copy(setFilterValues = it.temporaryFilterValues ?: it.setFilterValues)
        }
        // Temporary values are dropped only after promotion, then a full search runs.
        clearSelection()
        search(latestMatches = false)
    }

    fun clearSelection() {
        state.value = state.value.updateLoaded { it.copy(temporaryFilterValues = null) }
    }

    fun search(
        latestMatches: Boolean,
        originAddress: String? = null,
        originLatitude: Double? = null,
        destinationAddress: String? = null,
        destinationLatitude: Double? = null,
        communityIds: List<String>? = null,
        selectedAgentId: String? = null,
        isSearchActive: Boolean = false
    ) {
        // A latest-matches refresh leaves the current state shown. Any other search shows
        // LoadingState carrying all current fields.
        if (!latestMatches) {
            state.value = LoadingState(
                communities = state.value.communities,
                setFilterValues = state.value.setFilterValues,
                temporaryFilterValues = state.value.temporaryFilterValues,
                selectedFilterChip = state.value.selectedFilterChip,
                searchAgentsData = state.value.searchAgentsData
            )
        }
        // Agents are fetched before offers, so every emission can resolve the selected agent.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val rideSharingSearchAgentsResult = rideSharingProvider.getSearchAgents()
            // cachedIn keeps loaded pages for this search's collectors. The collector's
            // hasFilter gets latestMatches and its latestMatches gets isSearchActive.
            productProvider.getRideSharingOffers(
                originAddress,
                destinationAddress,
                originLatitude,
                destinationLatitude,
                communityIds,
                isSearchActive
            )
                .cachedIn(this)
                .collect(
                    ResultsCollector(
                        this@RideSharingSearchViewModel,
                        origin = null,
                        destination = null,
                        communityIds = communityIds,
                        selectedAgentId = selectedAgentId,
                        hasFilter = latestMatches,
                        latestMatches = isSearchActive,
                        searchResult = rideSharingSearchAgentsResult
                    )
                )
        }
    }

    /** The offers found, page by page (the name the product list reads them by). */
    val products: StateFlow<PagingData<Product>> get() = searchStateFlow

    /** A chip above the results: the filter opens the filter page; no filter searches all rides again. */
    fun onFilterChipClicked(chip: FilterChip) {
        when (chip) {
            FilterChip.FILTER -> viewModelScope.launch { filterEvents.emit("filter") }
            FilterChip.NO_FILTER -> {
                // The reset clears the edited values' ends, so the set ones are taken up for it first.
                state.value = state.value.updateLoaded { it.copy(temporaryFilterValues = it.temporaryFilterValues ?: it.setFilterValues) }
                resetFilters()
            }
            else -> Unit
        }
    }

    /** A picked address becomes the edited filter's origin or destination (the edit starts from the set filter). */
    fun updateLocation(endpoint: RouteSearchEndpoint) {
        state.value = state.value.updateLoaded {
            val values = it.temporaryFilterValues ?: it.setFilterValues
            it.copy(temporaryFilterValues = if (endpoint.type == Endpoint.ORIGIN) values.copy(origin = endpoint) else values.copy(destination = endpoint))
        }
    }

    /** The filter page is left without applying its edits. */
    fun dismissFilter() = clearSelection()

    /**
     * The edited filter becomes the set one and the offers around its endpoints (radii in metres) in its communities
     * are searched again.
     */
    fun applyFilter() {
        state.value = state.value.updateLoaded { it.copy(setFilterValues = it.temporaryFilterValues ?: it.setFilterValues) }
        val filter = state.value.setFilterValues
        clearSelection()
        search(
            false,
            filter.origin?.coordinate?.formatCoordinate(),
            filter.originRadiusInKilometers * 1000.0,
            filter.destination?.coordinate?.formatCoordinate(),
            filter.destinationRadiusInKilometers * 1000.0,
            filter.selectedCommunityIds,
        )
    }

    /** The passenger asks for a seat in the offered ride: its booking (the booking creation sends the request). */
    fun sendRequest(product: Product) = postNavigation(CreateBooking(product))

    /**
     * formatCoordinate writes latitude, then longitude, with six decimals each. For example, 48.2
     * and 16.37 give "48.200000,16.370000".
     */
    companion object {
        // Uses Locale.ROOT so the output does not depend on the default locale.
        fun NormalizedWgs84Coordinate.formatCoordinate(): String = String.format(Locale.ROOT, "%f,%f", latitude, longitude)
    }
}
