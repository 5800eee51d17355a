package paymentadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.payment5.PaymentMethodOption
import app.ui.binding.PaymentMethodCardBindingImpl
import com.quavatra.android.fluidhub.R

/**
 * The rows of the payment method card list: one view_payment_method_card per option, bound to it (the card draws
 * the option's view_payment_method_card_list_item and opens its menu).
 */
class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodAdapter.ItemViewHolder>() {

    private val items = ArrayList<PaymentMethodOption>()

    /** Replaces the shown options by [options]. */
    fun updateItems(options: List<PaymentMethodOption>) {
        items.clear()
        items.addAll(options)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: PaymentMethodCardBindingImpl = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.view_payment_method_card, parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        // Bound at once, so a recycled row never shows its previous option.
        holder.binding.executePendingBindings()
    }

    class ItemViewHolder(val binding: PaymentMethodCardBindingImpl) : RecyclerView.ViewHolder(binding.root)
}
