/*
 * UI event wrapping one non-null Product; as a data class, it compares by value.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.Product

data class AdditionalInfoAirportTaxi(val product: Product) : UiEvent()
