package app.context

import actionbutton.ActionButtonData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DisplayFormatter
import app.payment3.PaymentPriceListItem
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import com.quavatra.biz.api.msc.model.LabeledPayment
import kotlinx.coroutines.launch
import app.favorites.MspCache
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.Msp

class LegViewModel(val mspProvider: MspCache) : BaseViewModel() {
    /**
     * Null when the cached entry has no support hotline; loadSupportAlert sets it.
     */
    val supportAlert = MutableLiveData<ActionButtonData?>()

    val mspLoading = MutableLiveData<Boolean>()
    val mspError = MutableLiveData<Boolean>()
    /** Whether a payment failed: the layout then shows the support action ([supportAlert]). */
    val mspResult = MutableLiveData<Boolean>()

    /** The cost lines of the payment detail, the total last (bold). */
    val costItems = MutableLiveData<List<PaymentPriceListItem>>()

    /** The payments made, each with its date; a failed one is marked. */
    val paymentItems = MutableLiveData<List<PaymentPriceListItem>>()
    private val pendingState = MutableLiveData<Any?>(null)

    /**
     * Fills the payment detail from [costs] (PaymentDetailActivity's "effective_costs"); after a failed payment the
     * support action is loaded. Returns false when there are no costs to show.
     */
    fun init(costs: EffectiveCostsDetails?): Boolean {
        if (costs == null) return false
        val total = costs.total.prices.joinToString("\n") { DisplayFormatter.formatPrice(it, true).orEmpty() }
        costItems.value = costs.items.map { PaymentPriceListItem(it.label, DisplayFormatter.formatPrice(it.price, true)) } +
            PaymentPriceListItem(costs.total.label, total, textBold = true)
        paymentItems.value = costs.payments.map {
            PaymentPriceListItem(
                it.label,
                DisplayFormatter.formatPrice(it.price, true),
                it.date?.let(DisplayFormatter::formatDate),
                showFailedLabel = it.state == LabeledPayment.State.FAILED,
            )
        }
        val hasFailedPayment = costs.payments.any { it.state == LabeledPayment.State.FAILED }
        mspResult.value = hasFailedPayment
        if (hasFailedPayment) viewModelScope.launch { loadSupportAlert() }
        return true
    }
}
