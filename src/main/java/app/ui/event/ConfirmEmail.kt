/*
 * Event pairing an email with a secret; both are required and non-null, and compared by value.
 */
package app.ui.event

data class ConfirmEmail(val email: String, val secret: String) : UiEvent()
