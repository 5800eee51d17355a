package com.google.firebase.messaging

import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization

/**
 * A merged helper bag that the project's files call as `r_2.X(...)` (no source of it is in the tree). The members
 * the callers use whose work can be told from them.
 */
@Suppress("ClassName")
object r_2 {

    /** The ticket authorizations of the booking's PriveRex product, or null when it has none. */
    @JvmStatic
    fun O(bookingData: BookingData?): List<PriveRexTicketAuthorization>? =
        bookingData?.booking?.priveRex?.ticketDetails?.authorizations
}
