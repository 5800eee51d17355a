package app.fragment2

import androidx.lifecycle.MutableLiveData
import app.billing.result.SearchType
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.model.menu.MapItem
import app.model.menu.SettingItem
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Tsp
import ui.state.BaseViewModel

class MapOptionsViewModel(
    val tspProvider: TspRepository,
    val settingProvider: TspAreaRepository
) : BaseViewModel() {

    val mapOptions: MutableLiveData<List<MapItem>> = MutableLiveData()

    /** Returns null when the operating area of the given provider could not be loaded. */
    suspend fun fetchOperatingArea(tsp: Tsp): List<SettingItem>? {
        // Empty list means nothing to show (feature off or provider has no area); null means the
        // item failed to load, so the caller falls back to all providers.
        return if (!FlavorConfig.get().nearby.enableOperatingArea || tsp.operatingArea == null) emptyList() else {
            val setting = settingProvider.loadItem(tsp)
            if (setting != null)
                listOf(setting)
            else
                null
        }

    }

    /** Builds the operating area items of all given providers, if operating areas are enabled. */
    suspend fun fetchOperatingArea(tsps: List<Tsp>, type: SearchType): List<MapItem> {
        return if (FlavorConfig.get().nearby.enableOperatingArea) {
            // Passes false where the fragment passes its trip-detail flag.
            settingProvider.buildItems(tsps, type, false)
        } else {
            emptyList()
        }
    }
}
