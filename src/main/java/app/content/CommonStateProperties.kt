/*
 * Groups the route screen values that every section state here carries, each with a default.
 */
package app.content

import app.geo.RouteSearchEndpoint

data class CommonStateProperties(
    val origin: RouteSearchEndpoint? = null,
    val destination: RouteSearchEndpoint? = null,
    val settings: RouteScreenSettings = RouteScreenSettings(null, null),
    val showSettingsChip: Boolean = true,
    val flavor: String = "",
    val showRideSharingCard: Boolean = false,
    val showDateTimePicker: Boolean = false,
)
