package app.nearby.routesort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.RouteSettingsProvider
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import ui.state.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RouteSettingsViewModel(
    private val routeSettingsProvider: RouteSettingsProvider,
    private val settingProvider: TspAreaRepository,
    private val tspProvider: TspRepository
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

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on Dispatchers.IO, and setValue off the
            // main thread throws.
            _routeList.postValue(routeSettingsProvider.getRoutes())
        }
    }
}
