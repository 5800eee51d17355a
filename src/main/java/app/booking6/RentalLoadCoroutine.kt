/*
 * Suspends on the booking-operation check for productId, then invokes callback once the check
 * returns; the check's result is discarded.
 */
package app.booking6

import app.booking7.CooldownStarter

suspend fun RentalLoadCoroutine(target: BookingView, productId: String, callback: CooldownStarter) {
    target.getStatus().isBookingOperationSuccessful(productId)
    callback.invoke()
}
