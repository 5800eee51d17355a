/*
 * Shows a list of SituationDto values in a RecyclerView, where each row inflates a
 * MonitorSituationContentBinding and is bound to a SuggestionItem built from the item at that
 * position.
 */
package app.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.geo.SituationDto
import app.ridesharing.suggestion.SuggestionItem
import app.ui.binding3.MonitorSituationContentBinding

class DtoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the count, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<SituationDto>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: MonitorSituationContentBinding = MonitorSituationContentBinding.inflate(
            inflater, parent, false
        )
        return DtoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DtoViewHolder instances.
        val dtoViewHolder = holder as DtoViewHolder
        val dto = items[position]
        // The label is summary, or text when summary is null.
        val suggestionItem = SuggestionItem(dto.summary ?: dto.text, dto, null, dtoViewHolder.itemView.context)
        dtoViewHolder.binding.item = suggestionItem
        // Applies the new item immediately so a recycled row doesn't briefly show its previous
        // item.
        dtoViewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
