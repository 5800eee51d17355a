package app.booking6

/**
 * Whether the booked vehicle's rental is running: a vehicle booking (vehicle details present) whose vehicle has been
 * picked up (pickupTime) and not returned yet (no returnTime). While it is, the booking detail shows the rental card
 * with the unlock PIN and the info card's end-of-rental entry; before the pickup, the info card offers the rental's
 * start once its earliest pickup time has come.
 */
val BookingView.isActive: Boolean
    get() = getProduct()?.vehicleDetails?.let { it.pickupTime != null && it.returnTime == null } == true
