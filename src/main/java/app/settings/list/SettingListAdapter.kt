package app.settings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.holder.BindingViewHolder
import app.model.menu.HeaderItem
import app.model.menu.MapItem
import app.model.menu.SettingItem
import app.ui.binding3.SwitchItemBinding
import com.quavatra.android.fluidhub.R

/**
 * The rows of the map options screen: a section header (view_setting_header_item, its text and top spacing) for
 * each [HeaderItem], and a switch row (view_setting_item: icon, label, switch) for each [SettingItem]. Turning a
 * switch stores the new state on the item and passes it to the item's onSettingChangedAction.
 */
class SettingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Must be assigned before the RecyclerView asks for the count; the screen refills it in place. */
    lateinit var items: ArrayList<MapItem>

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is HeaderItem) VIEW_TYPE_HEADER else VIEW_TYPE_SETTING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == VIEW_TYPE_HEADER) R.layout.view_setting_header_item else R.layout.view_setting_item
        // Not attached here; RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
        return BindingViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder).binding
        val item = items[position]
        // Both row bindings take their item as variable 10.
        binding.setVariable(ITEM_VARIABLE, item)
        if (item is SettingItem) {
            val toggle = (binding as SwitchItemBinding).toggle
            // The listener is dropped before the state is set, so a recycled row doesn't report its old item.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.isSettingEnabled
            toggle.setOnCheckedChangeListener { _, isChecked ->
                item.isSettingEnabled = isChecked
                (item.onSettingChangedAction as ((Boolean) -> Any?)?)?.invoke(isChecked)
            }
        }
        binding.executePendingBindings()
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_SETTING = 1
        const val ITEM_VARIABLE = 10
    }
}
