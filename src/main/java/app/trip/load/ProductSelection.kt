package app.trip.load

import app.ui.event.UiEvent
import com.quavatra.biz.api.msc.model.Product

/** The product that ProductLookupJob found, posted as the trip screen's navigation. */
class ProductSelection(val product: Product) : UiEvent()
