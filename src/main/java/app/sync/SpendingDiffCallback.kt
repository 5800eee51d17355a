package app.sync

import androidx.recyclerview.widget.DiffUtil
import com.quavatra.biz.api.msc.model.Spendings

/**
 * Items match by their month (year and month); contents use the model's equals.
 */
class SpendingDiffCallback : DiffUtil.ItemCallback<Spendings>() {

    override fun areItemsTheSame(oldItem: Spendings, newItem: Spendings): Boolean {
        return oldItem.year == newItem.year && oldItem.month == newItem.month
    }

    override fun areContentsTheSame(oldItem: Spendings, newItem: Spendings): Boolean {
        return oldItem == newItem
    }
}
