/*
 * Event holding one required reference string; as a plain class, instances compare by identity.
 */
package app.ui.event

class BookingReference(
    val reference: String
) : UiEvent()
