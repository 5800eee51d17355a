package app.lambdas2

import androidx.lifecycle.viewModelScope
import app.booking5.mapProduct
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.launch
import ui.state.EventForwarder

/**
 * The product details' first load (ProductDetailsActivity's deferred initialization): [product] becomes the selected
 * product, and the screen's state its sections (the booking mapper's mapProduct; the go button's text and state come
 * from its book section).
 */
fun ParkingSelectionViewModel.loadProduct(product: Product) {
    selectedProduct = product
    viewModelScope.launch { uiState.value = mapProduct(product, bitmapProvider, EventForwarder(this@loadProduct)) }
}
