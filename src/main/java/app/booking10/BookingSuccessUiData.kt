/*
 * Five nullable values the view state keeps as bookingSuccessUiData, null at start.
 */
package app.booking10

import com.quavatra.biz.api.msc.model.ProductType

data class BookingSuccessUiData(
    val header: String?,
    val description: String?,
    val tspHint: String?,
    val bookingId: String?,
    val productType: ProductType?
)
