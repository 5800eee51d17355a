/*
 * Stores the trips as the view model's components, then starts TripsMappingCoroutine in
 * viewModelScope, so that work stops when the view model is cleared.
 */
package app.trip2

import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import kotlinx.coroutines.launch

class RouteTripsLoader(
    val activity: RouteDetailActivity,
    val trips: List<*>,
) {
    fun load() {
        val viewModel = activity.viewModel
        val defaultCode = RouteDetailActivity.DEFAULT_CODE
        viewModel.components = trips
        viewModel.viewModelScope.launch(block = TripsMappingCoroutine(trips, viewModel))
    }
}
