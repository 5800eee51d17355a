package app.transit2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.SelectableItemBinding

/**
 * One row of the transit services list: holds the row's binding, whose root is the item view.
 */
class TransitServiceViewHolder(val binding: SelectableItemBinding) : RecyclerView.ViewHolder(binding.root)
