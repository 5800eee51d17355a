package results

import app.billing.result.CopyrightItem
import com.quavatra.biz.api.msc.model.BookingProcessResults

/**
 * The outcome of a booking request: the server's process results, or why it failed. Exactly one of them is set by
 * the repository; [isSuccess] tells which.
 */
data class BookingResult(
    val data: BookingProcessResults?,
    val error: CopyrightItem?,
) {
    val isSuccess: Boolean
        get() = error == null && data != null
}
