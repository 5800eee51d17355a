/*
 * Pairs a transportation string with its deeplink text; both fields are required when decoded.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public data class RoutingDeeplinkTransportation(
  public val deeplinkRepresentation: String,
  public val transportation: String
)
