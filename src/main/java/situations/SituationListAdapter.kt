package situations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.situations.SituationListItem
import app.ui.binding3.SituationCardBinding
import com.quavatra.android.fluidhub.R

/**
 * The situation cards of a leg (SituationsOnLegView): one view_situation_item row per [SituationListItem]; a tap on
 * the card runs the item's onSituationClick (SituationCardBinding's click listener).
 */
class SituationListAdapter : RecyclerView.Adapter<SituationListAdapter.Holder>() {

    val items = ArrayList<SituationListItem>()

    class Holder(val binding: SituationCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_situation_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // 10 is the binding variable of the row's item.
        holder.binding.setVariable(10, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
