/*
 * Event holding one required location id; as a plain class, it compares by identity.
 */
package app.ui.event

class LocationId(
    val locationId: String
) : UiEvent()
