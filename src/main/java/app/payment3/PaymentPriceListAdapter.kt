/*
 * Shows PaymentPriceListItem rows in a RecyclerView. Each row is a StatusItemBinding inflated into
 * a PaymentPriceListViewHolder, and binding passes the row's item to the data binding.
 */
package app.payment3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.StatusItemBinding

class PaymentPriceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing here notifies the adapter, so callers that change this list must notify it
     * themselves.
     */
    val items = ArrayList<PaymentPriceListItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = StatusItemBinding.inflate(
            layoutInflater,
            parent,
            false,
        )
        return PaymentPriceListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // This cast holds because onCreateViewHolder only ever creates PaymentPriceListViewHolder.
        val viewHolder = holder as PaymentPriceListViewHolder
        viewHolder.binding.setVariable(10, item)
        // Runs the binding now, so the row shows the new item before it is laid out.
        viewHolder.binding.executePendingBindings()
    }
}
