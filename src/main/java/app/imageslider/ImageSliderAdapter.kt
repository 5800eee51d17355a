/*
 * Fills a RecyclerView from a list of ImageSliderDto. Each holder wraps a newly inflated
 * GoCardBinding and gets the entry at its position.
 */
package app.imageslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoCardBinding
import imageslider.ImageSliderDto

class ImageSliderAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty; ImageSlider clears it and adds its cards.
     */
    var items : ArrayList<ImageSliderDto> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageSliderViewHolder.
        val imageSliderDto = items[position]
        (holder as ImageSliderViewHolder).belong(imageSliderDto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets the RecyclerView attach the view itself, while the parent still
        // supplies layout params.
        val binding = GoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageSliderViewHolder(binding)
    }

}
