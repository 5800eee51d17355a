/*
 * Copies each emitted list into one of the activity's two adapters: mode 0 fills the payment
 * adapter and any other mode fills the detail adapter.
 */
package app.context

import androidx.lifecycle.Observer
import app.payment3.PaymentPriceListItem
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail.PaymentDetailActivity

class PaymentDetailListObserver(private val atv: PaymentDetailActivity, private val mode: Int) : Observer<List<PaymentPriceListItem>> {
    override fun onChanged(o: List<PaymentPriceListItem>) {
        when (mode) {
            0 -> atv.paymentAdapter.also {
                // Clearing and then adding replaces the whole list, and notifyDataSetChanged
                // redraws every row because no diff is computed.
                it.items.clear()
                it.items.addAll(o)
                it.notifyDataSetChanged()
            }
            else -> atv.detailAdapter.also {
                it.items.clear()
                it.items.addAll(o)
                it.notifyDataSetChanged()
            }
        }
    }
}
