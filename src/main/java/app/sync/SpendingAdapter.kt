/*
 * Turns paged Spendings records into recycler view rows. onCreateViewHolder inflates a row and
 * pairs it with the adapter's currency at that moment. onBindViewHolder formats the month, spent
 * amount, overspend and allowance into a SpendingItem using the holder's currency. It then binds
 * that item and sends row clicks to the supplied callback.
 */
package app.sync

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import app.core.AppContext
import app.databinding2.SpendingItemBinding
import app.format.formatAmount
import app.model.SpendingItem
import app.spendings.formatSpendingsMonth

import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings

/**
 * Adapter that hosts the spendings of a single currency in a recycler view.
 */
class SpendingAdapter(var currency: Currency, val onSpendingItemClicked: (Spendings) -> Unit) :
    PagingDataAdapter<Spendings, SpendingViewHolder>(diffCallback) {

    companion object {
        /**
         * One diff callback in the companion object is shared by every adapter instance and handed
         * to the PagingDataAdapter constructor.
         */
        private val diffCallback = SpendingDiffCallback()
    }

    override fun onBindViewHolder(holder: SpendingViewHolder, position: Int) {
        // getItem returns null for a placeholder while a page loads; such a row is simply not
        // rebound.
        getItem(position)?.let { spending ->
            // Data
            val balance = spending.allowanceBalance
            // Only a negative balance is shown, as the amount over the allowance
            val overspent = if (balance != null && balance.toDouble() < 0.0) {
                // The negative balance is flipped for display, so a balance of -12.5 is formatted
                // as 12.5.
                AppContext.context.getString(2131888262, formatAmount(balance.toDouble() * -1, holder.currency))
            } else {
                null
            }
            val allowance = spending.allowance
            val allowanceText = if (allowance != null) {
                AppContext.context.getString(2131888246, formatAmount(allowance.toDouble(), holder.currency))
            } else {
                null
            }
            val item = SpendingItem(
                formatSpendingsMonth(spending),
                formatAmount(spending.spent, holder.currency),
                overspent,
                allowanceText,
                spending.limitReached ?: false
            )

            // Binding
            holder.binding.setItem(item)
            holder.binding.root.setOnClickListener { onSpendingItemClicked(spending) }
            // Applies the new item at once, so a recycled row does not show its previous data
            // during layout.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendingViewHolder {

        // Binding
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = SpendingItemBinding.inflate(inflater, parent, false)

        // Create view
        return SpendingViewHolder(binding, currency)
    }
}
