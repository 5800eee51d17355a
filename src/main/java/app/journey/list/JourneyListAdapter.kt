/*
 * Shows the journey rows held in the public items list, mapping each row subtype to a view type.
 * JourneyStopItem maps to 0, HeaderItem to 1 and NoDelayListItem to 2. onCreateViewHolder inflates
 * the binding for that type, and onBindViewHolder passes the row to the binding.
 * JourneyItemDecoration reads the same list to find sticky headers, so both see the same
 * positions. Code that edits items must still notify the adapter, as RecyclerView requires.
 */
package app.journey.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding3.LegSummaryBinding
import app.ui.binding3.LegTitleBinding

import app.databinding.PlainBinding

class JourneyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {
    @JvmField
    val items = ArrayList<JourneyListItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onBindViewHolder and onCreateViewHolder.
        return when (items[position]) {
            is NoDelayListItem -> 2
            is JourneyStopItem -> 0
            is HeaderItem -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val galsaLiaViewModel = viewHolder as GalsaLiaViewModel
                val binding = galsaLiaViewModel.binding
                binding.setVariable(10, items[position] as JourneyStopItem)
                // Binds now rather than on the next frame, so the row has its content before it is
                // measured.
                binding.executePendingBindings()
            }
            1 -> {
                val legTitleHolder = viewHolder as LegTitleHolder
                val binding3 = legTitleHolder.binding
                binding3.setVariable(10, items[position] as HeaderItem)
                binding3.executePendingBindings()
            }
            2 -> {
                // No-delay rows carry no data, so the cast only checks the holder type.
                viewHolder as NoDelayItem
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        if (viewType == 0) {
            return GalsaLiaViewModel(LegSummaryBinding.inflate(inflater, viewGroup, false))
        }
        if (viewType == 1) {
            return LegTitleHolder(LegTitleBinding.inflate(inflater, viewGroup, false))
        }
        if (viewType != 2) {
            // Any view type other than 0, 1 or 2 fails here.
            throw RuntimeException("view not supported")
        }
        val binding = PlainBinding.inflate(inflater, viewGroup, false)
        return NoDelayItem(binding.root)
    }
}
