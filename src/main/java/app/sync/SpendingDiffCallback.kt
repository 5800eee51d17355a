package app.sync

import androidx.recyclerview.widget.DiffUtil
import com.quavatra.biz.api.msc.model.Spendings
import io.sentry.hints.i

/**
 * Items match by the value i.a derives from each; contents use the model's equals.
 */
class SpendingDiffCallback : DiffUtil.ItemCallback<Spendings>() {

    override fun areItemsTheSame(oldItem: Spendings, newItem: Spendings): Boolean {
        return i.a(oldItem) == i.a(newItem)
    }

    override fun areContentsTheSame(oldItem: Spendings, newItem: Spendings): Boolean {
        return oldItem == newItem
    }
}
