package app.nearby.routesort

import androidx.lifecycle.viewModelScope
import app.billing.result.SearchType
import app.model.menu.SettingItem
import app.msc.service.WalkSpeed
import app.repository.ListUtils
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.launch

class RouteSettingsAction(
	private val kind: Int,
	private val viewModel: RouteSortSettingsFragment
) : () -> Unit {
	override fun invoke() {
		// Kind 0 closes without saving anything; every other kind saves, then reloads.
		when (kind) {
			0 -> {
				viewModel.dismissInternal(false, false)
			}
			else -> {
				val location = viewModel.getViewModel()
				val sortModes = FlavorConfig.get().route.getEnabledSortModes()

				// A missing page index picks the first sort mode; an index beyond the list throws.
				val currentIndex = location.getPageIndexState().getValue() ?: 0
				val selectedSortBy = sortModes[currentIndex]
				
				val sharedPrefs = location.getRouteSettingsProvider().getSharedPrefs()
				sharedPrefs.updateRouteSortBy(selectedSortBy.getValue())
				
				val routeDetails = location.getRouteDetail().getValue()
				// The blocklist is left unchanged when there are no route details.
				if (routeDetails != null) {
					// Items that are not enabled are saved as the blocklist
					val disabledRoutes = ListUtils.toSet(
						routeDetails.filter { !it.isEnabled }.mapNotNull(SettingItem::getTspId)
					)
					location.getSettingProvider().saveBlocklist(SearchType.ROUTE_SEARCH, disabledRoutes)
				}
				
				// Anything other than FAST or SLOW, including null, is saved as MEDIUM.
				val walkingSpeedValue = when (location.getSelectedRoute().getValue()) {
					WalkSpeed.FAST -> WalkSpeed.FAST.getValue()
					WalkSpeed.SLOW -> WalkSpeed.SLOW.getValue()
					else -> WalkSpeed.MEDIUM.getValue()
				}
				sharedPrefs.updateWalkingSpeed(walkingSpeedValue)
				
				// Falls back to 3 changes when none is set.
				val maxChanges = location.getLoadingState().getValue() ?: 3
				sharedPrefs.updateMaxChanges(maxChanges)
				
				// Launched only after every preference above has been written.
				location.viewModelScope.launch(
					block = DepartureCollector(location, selectedSortBy)
				)
			}
		}
	}
}
