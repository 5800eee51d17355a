package app.booking.ui3

import com.quavatra.biz.api.msc.model.BookingCustomer

/**
 * As a data class, equality compares both passengerIndex and data.
 */
data class EditableBookingCustomer(val passengerIndex: Int,
                                   val data: BookingCustomer) {
    /** The passenger's data (the same as [data]). */
    val customer: BookingCustomer
        get() = data
}
