package app.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.BillingAccountProvider
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

/**
 * Holds the billing account provider and two LiveData outputs, and starts its loading work on creation.
 */
class PurchaseViewModel(
    val billingAccountProvider: BillingAccountProvider
) : BaseViewModel() {

    @JvmField val productLiveData = MutableLiveData<Any?>()
    val purchaseLiveData = MutableLiveData<Any?>()

    init {
        // Launched in viewModelScope, so this work is cancelled when the view model is cleared; it
        // starts once per instance.
        viewModelScope.launch { HandleFlow(this@PurchaseViewModel) }
    }
}
