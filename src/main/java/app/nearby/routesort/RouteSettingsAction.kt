/*
 * Runs one of two actions for the route sort settings: kind 0 dismisses the settings, and any
 * other kind saves the chosen sort mode, the blocklist, the walking speed and the max changes to
 * preferences, then launches a coroutine in the view model's scope to filter route names by the
 * chosen sort.
 */
package app.nearby.routesort

import androidx.lifecycle.viewModelScope
import app.billing.result.SearchType
import app.model.menu.SettingItem
import app.msc.service.WalkSpeed
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.launch

class RouteSettingsAction(
	private val kind: Int,
	private val viewModel: RouteSortSettingsFragment
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				viewModel.dismiss()
			}
			else -> {
				val location = viewModel.viewModel
				val sortModes = FlavorConfig.get().route.enabledSortModes

				// A null page index falls back to the first enabled sort mode.
				val currentIndex = location.pageIndexState.value ?: 0
				val selectedSortBy = sortModes[currentIndex]
				
				val sharedPrefs = location.routeSettingsProvider.sharedPrefs
				sharedPrefs.updateRouteSortBy(selectedSortBy.value)
				
				val routeDetails = location.routeDetail.value
				if (routeDetails != null) {
					// Items that are not enabled are saved as the blocklist
					val disabledRoutes = (
						routeDetails.filter { !it.isSettingEnabled }.mapNotNull(SettingItem::tspId)
					).toSet()
					location.settingProvider.saveBlocklist(SearchType.ROUTE_SEARCH, disabledRoutes)
				}
				
				// Any state other than FAST or SLOW, including null, saves the medium speed.
				val walkingSpeedValue = when (location.selectedRouteState.value) {
					WalkSpeed.FAST -> WalkSpeed.FAST.getValue()
					WalkSpeed.SLOW -> WalkSpeed.SLOW.getValue()
					else -> WalkSpeed.MEDIUM.getValue()
				}
				sharedPrefs.updateWalkingSpeed(walkingSpeedValue)
				
				// With no value, three max changes are saved.
				val maxChanges = location.loadingStateLive.value ?: 3
				sharedPrefs.updateMaxChanges(maxChanges)
				
				location.viewModelScope.launch(
					block = FilterRouteNamesSuspend(location, selectedSortBy)
				)
			}
		}
	}
}
