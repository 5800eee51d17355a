package app.nearby.routesort

import com.quavatra.android.fluidhub.common.config.RouteSortMode
import kotlinx.coroutines.CoroutineScope

/** Sends the chosen sort mode together with the ids of the enabled routing providers. */
class FilterRouteNamesSuspend(
    private val owner: RouteSettingsViewModel,
    private val sortMode: RouteSortMode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val routes = owner.routeDetail.value
        val names: List<String>
        // A null route list still sends a result, carrying an empty name list.
        if (routes != null) {
            val enabled = routes.filter { it.isSettingEnabled }
            // Disabled providers and rows with a null id are dropped, and the remaining ids
            // keep the rows' order.
            names = enabled.mapNotNull { it.tspId }
        } else {
            names = emptyList()
        }
        // emit suspends this coroutine until the collectors take the result.
        owner.eventChannel
            .emit(SettingsResult(sortMode, names))
    }
}
