/*
 * Editor input: both endpoints and the community ids may be null, and both radii are in
 * kilometres.
 */
package app.ridesharing.searchagent

import app.geo.RouteSearchEndpoint

data class InputValues(
    val origin: RouteSearchEndpoint?,
    val destination: RouteSearchEndpoint?,
    val originRadiusInKilometers: Float,
    val destinationRadiusInKilometers: Float,
    val selectedCommunityIds: List<String>?
)
