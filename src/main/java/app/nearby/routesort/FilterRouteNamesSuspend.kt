package app.nearby.routesort

import com.quavatra.android.fluidhub.common.config.RouteSortMode
import kotlinx.coroutines.CoroutineScope

/** Sends the chosen sort mode together with the labels of all enabled routes. */
class FilterRouteNamesSuspend(
    private val owner: RouteSettingsViewModel,
    private val sortMode: RouteSortMode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val routes = owner.routeList.value
        val names: List<String>
        // A null route list still sends a result, carrying an empty name list.
        if (routes != null) {
            val enabled = routes.filter { it.enabled }
            // Disabled routes and routes with a null label are dropped, and the remaining names
            // keep routeList order.
            names = enabled.mapNotNull { it.label }
        } else {
            names = emptyList()
        }
        // send may suspend this coroutine until the channel can accept the result.
        owner.eventChannel
            .send(RouteSettingsResult(sortMode, names))
    }
}
