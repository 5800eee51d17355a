package app.booking6

/**
 * Whether the booked vehicle's rental is active: a vehicle booking (vehicle details present) whose vehicle has not been
 * returned yet (no returnTime). While it is, the booking detail shows the rental card with the unlock PIN, and the
 * info card's end-of-rental entry once the rental start is no longer ahead.
 */
val BookingView.isActive: Boolean
    get() = getProduct()?.vehicleDetails?.let { it.returnTime == null } == true
