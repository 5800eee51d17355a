/*
 * Marker icon fetched by tspId and locationGroupId, optionally drawn with its label.
 */
package app.map

import app.ui.support.ScreenHelpers

data class LocationGroupMarkerIcon(
    val tspId: String?, val locationGroupId: String, val label: String?
) : ScreenHelpers()
