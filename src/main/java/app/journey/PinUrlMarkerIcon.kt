/*
 * Marker icon whose image is identified by a URL string.
 */
package app.journey

data class PinUrlMarkerIcon(
    val url: String,
) : MarkerIcon()
