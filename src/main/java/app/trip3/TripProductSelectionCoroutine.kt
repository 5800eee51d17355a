/*
 * Chooses how to offer products. A single product is selected directly. Otherwise the selection UI
 * gets the distinct product references of all legs of the selected trip.
 */
package app.trip3

import app.trips.TripLegs as AppHelpers
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.Product

class TripProductSelectionCoroutine(private val products: List<Product>, private val viewModel: TripViewModel) {
    suspend operator fun invoke() {
        // Exactly one product selects directly, so an empty list also goes to the selection UI.
        if (products.size == 1) {
            BindingAdapters.selectProduct(viewModel, products.first())
        } else {
            // Null when no item or trip is selected. Legs without references add nothing, and
            // toSet drops duplicates in first-seen order.
            val productReferences = viewModel.selectedItem?.trip?.let { trip ->
                AppHelpers.getAllTripLegs(trip)
                    .flatMap { it.productReferences ?: kotlin.collections.emptyList() }
                    .toSet().toList()
            }
            BindingAdapters.showProductSelection(viewModel, products, productReferences, viewModel.selectedItem?.trip)
        }
    }
}
