/*
 * Keeps a row's binding and the currency fixed when the holder was created.
 */
package app.sync

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.SpendingItemBinding

import com.quavatra.biz.api.msc.model.Currency

class SpendingViewHolder(val binding: SpendingItemBinding, val currency: Currency) : RecyclerView.ViewHolder(binding.root)
