/*
 * Event with four nullable fields and no defaults, so each must be passed explicitly.
 */
package app.ui.event

import app.geo.RouteSearchEndpoint

data class CreateRide(
    val origin: RouteSearchEndpoint?,
    val destination: RouteSearchEndpoint?,
    val message: String?,
    val communities: List<*>?
) : UiEvent()
