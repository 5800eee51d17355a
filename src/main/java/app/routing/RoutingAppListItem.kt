/*
 * Pairs a routing deeplink with the callback that launches it, one per list row.
 */
package app.routing

import com.quavatra.android.fluidhub.common.config.RoutingDeeplink

data class RoutingAppListItem(
    @JvmField val onLaunchRoutingDeeplink: (RoutingDeeplink) -> Unit,
    @JvmField val routingDeeplink: RoutingDeeplink
) {
}
