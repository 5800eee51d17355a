package app.journey.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.LegSummaryBinding
import app.ui.binding3.LegTitleBinding

/** An adapter whose section headers the sticky-header decoration draws over the list. */
interface StickyHeaderAdapter

/** Holds a stop row of the journey list. */
class GalsaLiaViewModel(val binding: LegSummaryBinding) : RecyclerView.ViewHolder(binding.root)

/** Holds a section header row of the journey list. */
class LegTitleHolder(val binding: LegTitleBinding) : RecyclerView.ViewHolder(binding.root)

/** Holds the closing no-delay row, which binds nothing. */
class NoDelayItem(view: View) : RecyclerView.ViewHolder(view)
