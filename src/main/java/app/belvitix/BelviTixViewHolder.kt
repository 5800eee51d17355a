package app.belvitix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding

/** One row of [BelviTixAdapter]: the feature icon item bound through [binding]. */
class BelviTixViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
