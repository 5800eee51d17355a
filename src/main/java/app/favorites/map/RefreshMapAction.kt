/*
 * Handles a back press. It pops the navigation stack first, then passes both observed back stack
 * entries to MapViewModel.onNavigationChanged.
 */
package app.favorites.map

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class RefreshMapAction(private val mapController: NavController, private val mapActions: MapViewModel, private val viewState: State<NavBackStackEntry?>, private val selectedMarkerState: State<NavBackStackEntry?>) {

    operator fun invoke() {
        mapController.popBackStack()
        mapActions.onNavigationChanged(viewState.value, selectedMarkerState.value)
    }
}
