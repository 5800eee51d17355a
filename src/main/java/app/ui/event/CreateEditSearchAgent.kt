/*
 * Every field has a default, so CreateEditSearchAgent() gives all nulls with unwindToMainActivity
 * false; the radii are nullable Floats and the community ids an untyped list.
 */
package app.ui.event

import app.geo.RouteSearchEndpoint

data class CreateEditSearchAgent(
    val identifier: String? = null,
    val title: String? = null,
    val origin: RouteSearchEndpoint? = null,
    val destination: RouteSearchEndpoint? = null,
    val originRadius: Float? = null,
    val destinationRadius: Float? = null,
    val selectedCommunityIds: List<*>? = null,
    val unwindToMainActivity: Boolean = false
) : UiEvent()
