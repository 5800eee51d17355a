/*
 * Holds the product search state and the chosen product for the product screens.
 */
package app.product

import ui.state.BaseViewModel
import app.favorites.ProductService
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductViewModel(val productProvider: ProductService) : BaseViewModel() {

    /**
     * Starts at FragmentEntryPoint until a search or selection replaces it.
     */
    val productState = MutableStateFlow<SearchState>(FragmentEntryPoint)
    var selectedProduct: Product? = null

    /**
     * Read-only view of productState for observers.
     */
    val exposedState: StateFlow<SearchState>
        get() = productState
}
