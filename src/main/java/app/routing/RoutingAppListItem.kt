package app.routing

import app.dispatch9.DeeplinkLaunchCallback
import com.quavatra.android.fluidhub.common.config.RoutingDeeplink

/**
 * Pairs a deeplink with its launch callback. Equality compares both fields.
 */
data class RoutingAppListItem(
    val onLaunchRoutingDeeplink: DeeplinkLaunchCallback,
    val routingDeeplink: RoutingDeeplink
) {
}
