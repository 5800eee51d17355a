/*
 * Enum of feature names read from and written to configuration by kotlinx.serialization.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FluidGoFeature(val value: String) {
  @SerialName("COMMUNITIES")
  Communities("COMMUNITIES"),

  @SerialName("HOME_WIDGET_WHERE_TO")
  HomeWidgetWhereTo("HOME_WIDGET_WHERE_TO"),

  @SerialName("LOGBOOK")
  Logbook("LOGBOOK"),

  @SerialName("RIDE_SHARING")
  RideSharing("RIDE_SHARING"),
}
