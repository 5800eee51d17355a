package app.billing.result

/**
 * Why a booking request failed: the failure side of [results.BookingResult]. [AgeConstraintNotMet] carries the
 * minimum age when the server named it.
 */
sealed class CopyrightItem {
    /** The request ran out of time (the booking timeout) before the server answered. */
    object UserCanceled : CopyrightItem() {
        override fun toString(): String = "UserCanceled"
    }

    /** Any other failure; the generic "booking could not be completed" message is shown. */
    object BookingError : CopyrightItem() {
        override fun toString(): String = "BookingError"
    }
}

/** The user may not book this product now (the server refuses it: too many open bookings). */
object BookingNotAllowed : CopyrightItem() {
    override fun toString(): String = "BookingNotAllowed"
}

/** The product can no longer be booked. */
object ProductNotAvailable : CopyrightItem() {
    override fun toString(): String = "ProductNotAvailable"
}
