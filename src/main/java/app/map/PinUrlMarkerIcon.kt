/*
 * Marker icon fetched from a URL through IconCache at the requested size.
 */
package app.map

import app.ui.support.ScreenHelpers

data class PinUrlMarkerIcon(val url: String) : ScreenHelpers()
