/*
 * Holds the repository and preferences that the map option tasks use, along with the grouped
 * option items they read and replace.
 */
package app.map4

import app.map3.MapItemType
import app.map3.SettingItem
import app.nearby.NearbyTspRepository
import ui.state.BaseViewModel
import app.prefs.SharedPrefs as AppSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MapOptionsViewModel(
    val settingsProvider: NearbyTspRepository,
    val appSharedPreferences: AppSharedPreferences
) : BaseViewModel() {
    /**
     * LoadMapOptionsTask replaces this as a whole map; it stays empty until the first load
     * finishes.
     */
    val optionsState = MutableStateFlow<Map<MapItemType, List<SettingItem>>>(emptyMap())
    /**
     * public immutable view of optionsState for consumption
     * */
    val optionsStateReadOnly = optionsState.asStateFlow()
}
