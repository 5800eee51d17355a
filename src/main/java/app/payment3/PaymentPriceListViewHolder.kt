package app.payment3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.StatusItemBinding

/** One row of [PaymentPriceListAdapter]: holds the row's binding, whose item variable (10) the adapter sets. */
class PaymentPriceListViewHolder(val binding: StatusItemBinding) : RecyclerView.ViewHolder(binding.root)
