/*
 * When the settings state holds a choice, asks the route search screen to reload its initial data
 * if trips are loading, loaded or empty, then dismisses the settings sheet; a null choice returns
 * before anything happens.
 */
package app.nearby.routesort

import androidx.compose.runtime.State
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import app.content.EarlierTripsLoading
import app.content.Initial
import app.content.LaterTripsLoading
import app.content.Search
import app.content.TripsEmptyState
import app.content.TripsLoaded
import app.content.TripsLoading

class RouteSettingsObserver(
	private val settingsState: State<SortChoice?>,
	private val viewModel: RouteSortSettingsFragment
) {
	fun observe() {
		settingsState.getValue() ?: return
		// The cast throws if the callback is not a RouteActivity.
		val caller = viewModel.routeSettingsChangedCallback as RouteActivity
		val routeSearchViewModel = caller.viewModel
		
		when (routeSearchViewModel.getState()) {
			is TripsLoaded, is EarlierTripsLoading, is LaterTripsLoading, is TripsLoading, is TripsEmptyState -> {
				routeSearchViewModel.loadInitialData()
			}
			is Search -> {
				// no-op
			}
			is Initial -> {
				// no-op
			}
		}
		
		viewModel.dismissInternal(false, false)
	}
}
