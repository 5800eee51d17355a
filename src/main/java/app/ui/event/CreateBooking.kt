/*
 * Event carrying a Product that may be null, since the parameter is nullable.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.Product

data class CreateBooking(val product: Product?) : UiEvent()
