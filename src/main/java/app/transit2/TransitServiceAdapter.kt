/*
 * Shows TransitServiceItem rows in a RecyclerView by inflating a data-bound selectable item and
 * binding each item to it.
 */
package app.transit2
import com.quavatra.android.fluidhub.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.SelectableItemBinding

class TransitServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing or changing this list does not notify the adapter, so callers must trigger a
     * refresh themselves.
     */
    var items = ArrayList<TransitServiceItem>()

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, id: Int): RecyclerView.ViewHolder {
        return TransitServiceViewHolder(
            DataBindingUtil.inflate<SelectableItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.selectable_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size
    /**
     * The holder is cast without checking, so it only works with holders made by
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 10 is the binding variable id of the item
        (holder as TransitServiceViewHolder).binding.setVariable(10, items[position])
        (holder as TransitServiceViewHolder).binding.executePendingBindings()
    }
}
