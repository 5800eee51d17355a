/*
 * Carries an active rental card's data: the vehicle image as bytes or URL, a key button, an
 * optional PIN section and more buttons. Equality and hashing are overridden so that the image
 * bytes count by content.
 */
package rental.card.dto

import qd.ActionButtonData

data class RentalActiveCardDto(
    val vehicleImage: ByteArray?,
    val vehicleImageUrl: String?,
    val keyActionButtonItem: ActionButtonData?,
    val pinSection: PinSectionDto?,
    val actionButtons: List<ActionButtonData>?
) {
    // The image bytes are compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as RentalActiveCardDto
        // Two null images count as equal, and exactly one null makes the objects differ.
        if (vehicleImage != null) {
            if (other.vehicleImage == null) return false
            if (!vehicleImage.contentEquals(other.vehicleImage)) return false
        } else if (other.vehicleImage != null) {
            return false
        }
        if (vehicleImageUrl != other.vehicleImageUrl) return false
        if (keyActionButtonItem != other.keyActionButtonItem) return false
        if (pinSection != other.pinSection) return false
        if (actionButtons != other.actionButtons) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that arrays with equal bytes hash alike, which keeps this
        // consistent with equals.
        var result = vehicleImage?.contentHashCode() ?: 0
        result = 31 * result + (vehicleImageUrl?.hashCode() ?: 0)
        result = 31 * result + (keyActionButtonItem?.hashCode() ?: 0)
        result = 31 * result + (pinSection?.hashCode() ?: 0)
        result = 31 * result + (actionButtons?.hashCode() ?: 0)
        return result
    }
}
