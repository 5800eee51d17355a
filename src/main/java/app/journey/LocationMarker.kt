/*
 * Marker descriptor: location id, name, optional group id and tspId.
 */
package app.journey

data class LocationMarker(
    val locationId: String,
    val name: String,
    val locationGroupId: String?,
    val tspId: String?
) : MarkerDescriptor()
