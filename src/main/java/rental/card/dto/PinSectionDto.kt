/*
 * Holds the texts, PIN value and optional click callbacks for a PIN section.
 */
package rental.card.dto

data class PinSectionDto(
    val pinTitle: String?,
    val pinButtonTitle: String?,
    val pinDescription: String?,
    val pin: String?,
    val onPinButtonClickAction: (() -> Unit)?,
    val onPinClickAction: (() -> Unit)?
)
