/*
 * Event with a nullable booking id and product type, plus an unwind flag that has no default.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.ProductType

data class BookingDetailNew(
    val unwindToMainActivity: Boolean,
    val bookingId: String?,
    val productType: ProductType?
) : UiEvent()
