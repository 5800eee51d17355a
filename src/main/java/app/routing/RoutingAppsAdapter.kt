/*
 * Shows RoutingAppListItem rows in a RecyclerView, each inflated from item_routing_deep_link
 * through data binding and bound to its item.
 */
package app.routing
import com.quavatra.android.fluidhub.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.RoutingDeeplinkButtonBinding
import androidx.databinding.DataBindingUtil
import java.util.ArrayList

class RoutingAppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first asks for a count, or the lateinit access
     * throws.
     */
    lateinit var items: ArrayList<RoutingAppListItem>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: RoutingAppListItem = items[position]
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val binding = viewHolder.binding
        binding.setItem(item)
        // Applies the binding immediately so the row shows the new item in this layout pass rather
        // than a frame later.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The attach flag is false because the RecyclerView adds the row view itself.
        return ItemViewHolder(
            DataBindingUtil.inflate<RoutingDeeplinkButtonBinding>(
                inflater,
                R.layout.item_routing_deep_link,
                parent,
                false
            )
        )
    }

}
