package app.imageslider

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoCardBinding
import imageslider.ImageSliderDto

/** Holds one image slider card ([GoCardBinding]); [belong] shows an item on it. */
class ImageSliderViewHolder(private val binding: GoCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun belong(item: ImageSliderDto) {
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
