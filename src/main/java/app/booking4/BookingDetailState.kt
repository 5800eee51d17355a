package app.booking4

import com.quavatra.biz.api.msc.model.BookingData

/** The legacy booking detail's state as the screen collects it (BookingDetailViewModel.states): the loaded booking. */
data class BookingDetailState(val bookingData: BookingData?)
