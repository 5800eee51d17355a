/*
 * Event with a nullable tsp id and a required, non-null tsp title.
 */
package app.ui.event

data class NearbyList(
    val tspId: String?,
    val tspTitle: String
) : UiEvent()
