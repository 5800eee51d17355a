/*
 * Applies one toggle to a map option and then reloads all options. The traffic row is stored as a
 * boolean preference. Other items edit a per-setting TSP id list, where the list mode decides
 * whether enabling adds or removes the id. The reload is launched in viewModelScope, so it
 * finishes after run returns.
 */
package app.map4

import app.billing.result.TspListMode
import app.map3.MapItemType
import app.map3.SettingItem
import app.settings.listMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleMapOptionTask(
    private val viewModel: MapOptionsViewModel,
    private val option: SettingItem,
    private val enabled: Boolean
) {
    fun run() {
        // Lookup uses equality; if the option is no longer in the state nothing is written, but
        // the reload below still runs.
        val current = viewModel.optionsState.value
            .flatMap { it.value }
            .firstOrNull { it == option }
        if (current != null) {
            when (current.uiSettingType) {
                MapItemType.MAP_OPTION -> {
                    viewModel.appSharedPreferences.preferences
                        .edit()
                        .putBoolean(
                            "map_traffic_layer_enabled",
                            enabled
                        )
                        .apply()
                }

                else -> {
                    val settingType = current.settingType
                    if (settingType != null) {
                        val tspId = current.tspId ?: ""
                        viewModel.settingsProvider.tspFilter.apply {
                            val currentTspFilter = getBlocklist(settingType).toMutableList()
                            // In allowlist mode enabling adds the id, and in blocklist mode
                            // disabling adds it. Other modes leave the list unchanged, but it is
                            // still saved.
                            when (settingType.listMode()) {
                                TspListMode.ALLOWLIST -> if (enabled) currentTspFilter.add(tspId) else currentTspFilter.remove(tspId)
                                TspListMode.BLOCKLIST -> if (!enabled) currentTspFilter.add(tspId) else currentTspFilter.remove(tspId)
                                else -> {
                                }
                            }
                            // Converting to a set drops any duplicate ids before saving.
                            saveBlocklist(
                                settingType,
                                currentTspFilter.toSet()
                            )
                        }
                    }
                }
            }
        }
        // reload all options so the UI reflects the change
        viewModel.viewModelScope.launch {
            LoadMapOptionsTask(viewModel).run()
        }
    }
}
