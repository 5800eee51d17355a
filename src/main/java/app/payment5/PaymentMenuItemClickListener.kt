/*
 * Handles one item in a payment card's popup menu. Action 0 calls the bound item's onEdit with its
 * reference, and any other action calls onDelete. Both paths report the click as consumed, even
 * when the item or the callback is null.
 */
package app.payment5

import android.view.MenuItem
import com.quavatra.android.fluidhub.ui.feature.payment.custom.view.method.PaymentMethodCard

internal class PaymentMenuItemClickListener(
    private val card: PaymentMethodCard,
    private val action: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {

        var paymentCard = card
        when(action) {
            0 -> {
                paymentCard.binding.item?.apply {
                    this.onEdit?.invoke(this.reference)
                }
                return true;
            }
            else -> {
                paymentCard.binding.item?.apply {
                    this.onDelete?.invoke(this.reference)
                }
                return true;
            }
        }
    }

}
