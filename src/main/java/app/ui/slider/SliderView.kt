/*
 * Shows BelviTixDto items in the RecyclerView held by binding, as a three-column grid or a
 * horizontal row depending on gridMode. Each setIcons call builds a new adapter, sets a new layout
 * manager, and replaces the previous spacing decoration with one that matches the mode.
 */
package app.ui.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerViewBinding
import decorations.GridSpacingDecoration
import decorations.LinearSpacingDecoration
import app.geo.BelviTixDto
import app.belvitix.BelviTixAdapter

class SliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Must be assigned before setIcons runs; because it is lateinit, an earlier call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerViewBinding
    private lateinit var sliderAdapter: BelviTixAdapter
    /**
     * Read only inside setIcons, so a change takes effect on the next call.
     */
    var gridMode: Boolean = false
    /**
     * Holds the decoration added last so the next setIcons call can remove it first; without this,
     * spacing would stack up with every call.
     */
    private var spacingDecoration: RecyclerView.ItemDecoration? = null
    fun setIcons(icons: List<BelviTixDto>?) {
        // A null list returns without touching the adapter, layout manager or decoration.
        if (icons != null) {
            sliderAdapter = BelviTixAdapter().apply {
                items.clear()
                items.addAll(icons)
                notifyDataSetChanged()
            }
            binding.recyclerView.adapter = sliderAdapter
            spacingDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
            if (gridMode) {
                binding.recyclerView.layoutManager =
                    GridLayoutManager(binding.recyclerView.context, 3)
                spacingDecoration = GridSpacingDecoration(binding.recyclerView.context)
                binding.recyclerView.addItemDecoration(spacingDecoration!!)
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    binding.recyclerView.context, HORIZONTAL, false
                )
                spacingDecoration = LinearSpacingDecoration()
                binding.recyclerView.addItemDecoration(spacingDecoration!!)
            }
            sliderAdapter.notifyDataSetChanged()
        }
    }

}
