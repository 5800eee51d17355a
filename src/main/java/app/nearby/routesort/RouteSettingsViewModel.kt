package app.nearby.routesort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.RouteSettingsProvider
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.billing.result.SearchType
import app.store3.DataSource
import ui.state.BaseViewModel
import kotlinx.coroutines.Dispatchers
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RouteSettingsViewModel(
    val routeSettingsProvider: RouteSettingsProvider,
    val settingProvider: TspAreaRepository,
    val tspProvider: TspRepository
) : BaseViewModel() {

    private val _routeList = MutableLiveData<List<TspDropDownItem>>()
    private val _routeDetail = MutableLiveData<TspDetailsCj>()
    private val _pageIndex = MutableLiveData(0)
    private val _selectedRoute = MutableLiveData<TspDropDownItem?>()
    private val _loadingState = MutableLiveData<RouteSettingsLoading>()
    private val _flagState = MutableLiveData(false)

    val pageIndexState: LiveData<Int> = _pageIndex
    val selectedRouteState: LiveData<TspDropDownItem?> = _selectedRoute
    val loadingStateLive: LiveData<RouteSettingsLoading> = _loadingState
    val flagStateLive: LiveData<Boolean> = _flagState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every collector takes it.
     */
    private val _eventChannel = MutableSharedFlow<RouteSettingsEvent>()
    val eventFlow: SharedFlow<RouteSettingsEvent> = _eventChannel.asSharedFlow()

    /** The sort order stored when the sheet opened; the fragment turns it into the selected page. */
    private val _sortMode = MutableStateFlow<RouteSortMode?>(null)
    val sortMode: StateFlow<RouteSortMode?> = _sortMode

    /** The selected sort page (an index into the flavor's enabled sort modes), set by the fragment and the sheet. */
    val pageIndex: MutableLiveData<Int> get() = _pageIndex

    /** The walking speeds to choose from (the provider's list, loaded in init). */
    val routeList: LiveData<List<TspDropDownItem>> get() = _routeList

    /** The transport providers' rows; the disabled ones are saved as the route blocklist. */
    val routeDetail: LiveData<TspDetailsCj> get() = _routeDetail

    /** The event stream the save action sends its result on. */
    val eventChannel: MutableSharedFlow<RouteSettingsEvent> get() = _eventChannel

    fun updateDropdownState(expanded: Boolean) {
        _flagState.value = expanded
    }

    fun updateSelectedDropdownIndex(index: Int?) {
        _pageIndex.value = index
    }

    fun updateSelectedWalkingSpeed(speed: TspDropDownItem) {
        _selectedRoute.value = speed
    }

    fun updateSelectedMaxChanges(maxChanges: Int) {
        _loadingState.value = maxChanges
    }

    init {
        // A saved sort order is the stored one from then on (the fragment selects its page again).
        viewModelScope.launch { eventFlow.collect { _sortMode.value = it.routeSortMode } }
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on Dispatchers.IO, and setValue off the
            // main thread throws.
            _routeList.postValue(routeSettingsProvider.getRoutes())
            // The stored settings, read where RouteSearchViewModel reads them (max changes 3 when none is stored).
            _sortMode.value = routeSettingsProvider.routeSortMode
            _selectedRoute.postValue(routeSettingsProvider.walkingSpeed)
            _loadingState.postValue(routeSettingsProvider.sharedPrefs.prefs.getInt("max_changes", 3))
            // The routing providers' rows from the cached providers, enabled unless on the route blocklist.
            _routeDetail.postValue(
                settingProvider.buildItems(tspProvider.getVisibleTsps(DataSource.Cache), SearchType.ROUTE_SEARCH, false)
            )
        }
    }
}
