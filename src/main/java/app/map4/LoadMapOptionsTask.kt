/*
 * Builds the map option list: two pin lists from the settings provider plus, only when the traffic
 * layer is configured, one traffic toggle. It publishes them grouped by uiSettingType into the
 * view model's optionsState, and ToggleMapOptionTask re-runs it after each change.
 */
package app.map4

import app.map3.MapItemType
import app.map3.SettingItem
import app.billing.result.SearchType
import app.availability3.AppHelpers
import com.quavatra.android.fluidhub.common.config.isMapTrafficLayerConfigured

class LoadMapOptionsTask(
    private val viewModel: MapOptionsViewModel
) {
    /**
     * Loads and updates map optionsState
     * */
    suspend fun run() {
        val provider = viewModel.settingsProvider
        val pins = provider.loadTspPins(SearchType.NEARBY_SEARCH_PINS)
        val areas = provider.loadTspPins(SearchType.NEARBY_TSP_OPERATING_AREA)
        // Null means no traffic row is added at all, and an unset preference reads as false. The
        // key matches the one ToggleMapOptionTask writes.
        val enabledTrafficLayer =
            if (isMapTrafficLayerConfigured) provider.appSharedPreferences.preferences
                .getBoolean("map_traffic_layer_enabled", false) else null
        val list = listOfNotNull(
            pins, areas,
            enabledTrafficLayer?.let {
                listOf(
                    SettingItem(
                        uiSettingType = MapItemType.MAP_OPTION,
                        settingType = null,
                        label = AppHelpers.resources.getString(app.parkingtest.R.string.map_traffic),
                        enabled = it,
                        tspId = null,
                        iconResource = app.parkingtest.R.drawable.traffic,
                    )
                )
            }
        )
        // groupBy keeps items in order of appearance, so within each group pin items come before
        // area items.
        viewModel.optionsState.value = list.flatten().groupBy { it.uiSettingType }
    }
}
