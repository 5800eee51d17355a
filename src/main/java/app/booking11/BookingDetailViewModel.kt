/*
 * Loads one booking's product type in the background and exposes it as observable state. Each
 * loadProductType call starts a coroutine in viewModelScope that reads the cached booking data and
 * writes its product type into stateFlow. If any step in the chain is missing, it writes null.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import app.booking9.BookingRepositoryImpl
import app.store3.DataSource
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookingDetailViewModel(
  val bookingProvider: BookingProvider
) : BaseViewModel() {
  val stateFlow = MutableStateFlow<ProductType?>(null)
  /**
   * Observers see null until the first load finishes, and then every later value.
   */
  val readOnlyStateFlow = stateFlow.asStateFlow()

  fun loadProductType(bookingId: String) {
    viewModelScope.launch {
      // Reads the booking from the cache and publishes its product type (or null)
      stateFlow.value = (bookingProvider as BookingRepositoryImpl).loadBookingData(
        bookingId = bookingId,
        dataSource = DataSource.Cache
      )?.booking?.priveRex?.productType
    }
  }
}
