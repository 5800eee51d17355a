/*
 * Turns a product click into a lookup: remoteLoading is set to true first, then mode 0 launches
 * the fallback lookup job and any other mode launches the regular one.
 */
package app.trip.load

import androidx.lifecycle.viewModelScope
import com.quavatra.biz.api.msc.model.ProductBase
import kotlinx.coroutines.launch

class ProductClickHandler(
    private val atv: TripViewModel,
    private val mode: Int,
) : (ProductBase) -> Unit {
    override operator fun invoke(product: ProductBase) {
        when (mode) {
            0 -> {
                atv.remoteLoading.value = true
                atv.viewModelScope.launch {
                    ProductLookupFallbackJob(atv, product)
                }
            }
            else -> {
                atv.remoteLoading.value = true
                atv.viewModelScope.launch { ProductLookupJob(atv, product) }
            }
        }
    }
}
