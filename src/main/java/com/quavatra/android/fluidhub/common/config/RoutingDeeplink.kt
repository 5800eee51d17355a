/*
 * Pairs a deeplink template string with an app and a list of transportations.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class RoutingDeeplink(
    val app: RoutingDeeplinkApp,
    val template: String,
    val transportations: List<RoutingDeeplinkTransportation>,
)
