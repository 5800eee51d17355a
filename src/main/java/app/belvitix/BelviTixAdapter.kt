/*
 * Shows BelviTixDto items in a RecyclerView: onCreateViewHolder inflates an ItemBinding and wraps
 * it in a BelviTixViewHolder, and onBindViewHolder sets the item at the bound position on that
 * binding.
 */
package app.belvitix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.geo.BelviTixDto
import java.util.ArrayList

/**
 * Every view holder this adapter creates is an BelviTixViewHolder, so the cast in
 * onBindViewHolder always holds.
 */
class BelviTixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for the item count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items:ArrayList<BelviTixDto>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BelviTixViewHolder
        val item = items[position]
        itemHolder.binding.item = item
        // Applies the new item immediately, so the row already shows the correct data when it is
        // laid out.
        itemHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BelviTixViewHolder(binding)
    }
}
