package app.nearby.routesort

import app.store3.DataSource
import com.quavatra.biz.api.msc.model.Tsp
import app.billing.result.SearchType
import app.ui.model.RouteSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the stored route settings and the cached transport providers, then publishes both on the main thread. */
class LoadRoutesSuspend(private val owner: RouteSettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val provider = owner.routeSettingsProvider
        // max_changes falls back to 3 when the preference has never been written.
        val rs = RouteSettings(
            provider.routeSortMode,
            provider.preferences.sharedPrefs.getInt("max_changes", 3),
            provider.walkingSpeed,
        )
        // Providers are read from the cache only, and mapping runs on the caller's dispatcher
        // before the switch to Main.
        val tsps: List<Tsp> = owner.tspProvider.getVisibleTsps(DataSource.Cache)
        val items = owner.settingProvider.buildItems(tsps, SearchType.ROUTE_SEARCH, false)
        // Both states are set in one main-thread block, with settings first and then the items.
        withContext(Dispatchers.Main) {
            owner.flagState.value = rs
            owner.selectedRoute.value = items
        }
    }
}
