/*
 * Holds the trip's products and two loading flags as mutable state flows, each with a read-only
 * view for observers. loadTrip raises the flag that matches fromRemote and launches TripLoadJob in
 * viewModelScope. That job fills tripFlow and lowers the same flag. The product lookup jobs also
 * lower remoteLoading.
 */
package app.trip.load

import androidx.lifecycle.viewModelScope
import app.favorites.ProductService
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class TripViewModel(val productProvider: ProductService) : BaseViewModel() {
    /**
     * While trip is null, refresh does nothing.
     */
    var trip: Tsp? = null

    val tripFlow = MutableStateFlow<Any?>(null)
    val tripFlowReadOnly = tripFlow.asStateFlow()

    val remoteLoading = MutableStateFlow(false)
    val remoteLoadingReadOnly = remoteLoading.asStateFlow()

    val localLoading = MutableStateFlow(false)
    val localLoadingReadOnly = localLoading.asStateFlow()

    /** The screen's pull to refresh: reloads the selected provider's products (ActionModel mode 0). */
    fun refresh() {
        // Refresh always passes fromRemote as false, so only localLoading toggles.
        trip?.let { loadTrip(false, it) }
    }

    fun loadTrip(fromRemote: Boolean, tsp: Tsp) {
        if (fromRemote) {
            remoteLoading.value = true
        } else {
            localLoading.value = true
        }
        // The flag goes up before launch, so observers see loading before the job starts. The job
        // is cancelled together with the view model's scope.
        viewModelScope.launch {
            TripLoadJob(this@TripViewModel, tsp, fromRemote)
        }
    }
}
