/*
 * Holds the line badge colours, the optional line name and direction shown in the departure bar,
 * and an optional service id.
 */
package app.availability2

import androidx.compose.ui.graphics.Color

data class DepartureListAppBarData(
    val lineBackgroundColor: Color,
    val lineTextColor: Color,
    val lineName: String?,
    val direction: String?,
    val transitServiceId: String?
)
