/*
 * Carries the button text shown on the booking creation screen.
 */
package app.booking.creation

data class BookingCreationUiProperties(
    val buttonText: String,
)
