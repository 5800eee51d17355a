/*
 * Event with a required invitation id and a flag that every caller must supply.
 */
package app.ui.event

data class ConnectionInvitation(
    val id: String,
    val onlyJoiningPossible: Boolean
) : UiEvent()
