/*
 * Marker icon keyed by a location group id, with an optional tspId and an optional label that
 * defaults to null.
 */
package app.journey

data class LocationGroupMarkerIcon(
    val tspId: String?,
    val locationGroupId: String,
    val label: String? = null,
) : MarkerIcon()
