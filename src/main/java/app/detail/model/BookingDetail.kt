/*
 * Wraps a booking id as a PushTarget value with value-based equality.
 */
package app.detail.model

data class BookingDetail(val bookingId: String) : PushTarget
