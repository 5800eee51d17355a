package app.imageslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoCardBinding
import app.imageslider.dto.ImageSliderDto

class ImageSliderAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be assigned before the RecyclerView asks for a count. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items : ArrayList<ImageSliderDto>

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageSliderViewHolder.
        val imageSliderDto = items[position]
        (holder as ImageSliderViewHolder).belong(imageSliderDto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageSliderViewHolder(binding)
    }

}
