/*
 * Holds search filter inputs: optional origin and destination endpoints, both radii defaulting to
 * 5 km, and optional community ids.
 */
package app.ridesharing.search

import app.geo.RouteSearchEndpoint

data class FilterInputValues(
        val origin: RouteSearchEndpoint? = null,
        val destination: RouteSearchEndpoint? = null,
        val originRadiusInKilometers: Float = 5f,
        val destinationRadiusInKilometers: Float = 5f,
        val selectedCommunityIds: List<String>? = null,
)
