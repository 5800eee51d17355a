package app.adapter.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.MonitorSituationContentBinding

/** A row of [DtoListAdapter]: the situation's title row, bound to its SuggestionItem. */
class DtoViewHolder(val binding: MonitorSituationContentBinding) : RecyclerView.ViewHolder(binding.root)
