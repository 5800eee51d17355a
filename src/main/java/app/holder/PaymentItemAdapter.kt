/*
 * Shows a list of payment rows. initItems copies the given items into the adapter's own list and
 * redraws every row. Each bound row's binding receives its item, which also carries the click
 * callbacks.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AllowanceItemBinding
import com.quavatra.android.fluidhub.R

/**
 * The rows of a payment list (BookingDetailPaymentView): each [PaymentAccountOrMethodItem] in a view_payment_item row.
 */
class PaymentItemAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    private val items = ArrayList<PaymentAccountOrMethodItem>()

    /** Shows [items], replacing the rows shown before. */
    fun initItems(items: List<PaymentAccountOrMethodItem>) {
        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the rows until initItems is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<AllowanceItemBinding>(LayoutInflater.from(parent.context), R.layout.view_payment_item, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.binding as AllowanceItemBinding).setItemState(items[position])
        // Runs the binding at once, so the row shows its new item before it is laid out rather
        // than on a later frame.
        holder.binding.executePendingBindings()
    }
}
