/*
 * Holds the texts for a rental start or end card, plus optional click callbacks that default to
 * null.
 */
package rental.card.dto

data class RentalStartEndCardDto(
    val title: String?,
    val time: String?,
    val locationName: String?,
    val buttonTitle: String?,
    val onStartRentalClick: (() -> Unit)? = null,
    val onEndRentalClick: (() -> Unit)? = null
)
