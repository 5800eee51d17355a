package app.products
import com.quavatra.android.fluidhub.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.BookProductBinding

internal class ProductAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<ProductPayload> = arrayListOf()

    /**
     * Get the total count of items in the data set
     *
     * @return Size of [items]
     */
    override fun getItemCount(): Int = items.size

    /**
     * Get the integer constant value of item view type at [position]
     *
     * @param position The adapter position to query
     * @return Integer constant value of that [ProductType]
     */
    override fun getItemViewType(position: Int): Int {
        val item: ProductPayload = items[position]
        // Every element is a ProductPayload, so this branch always matches and every row gets the
        // PRODUCT view type. A new row type needs a branch here and in onCreateViewHolder.
        return when (item) {
            is ProductPayload -> ProductType.PRODUCT.ordinal
        }
    }

    /**
     * Bind the view holder data to UI element
     *
     * @param holder The view holder
     * @param position Position of the item
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ProductViewHolder.
        val item: ProductPayload = items[position]
        (holder as ProductViewHolder).onBind(item)
    }

    /**
     * Create an appropriate view holder according to [viewType]
     *
     * @param parent [viewType]'s parent view
     * @param viewType Ordinal of the [ProductType] whose layout is to be inflated
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // viewType is the ordinal returned by getItemViewType; a number outside ProductType's
        // range throws here.
        return when (ProductType.values()[viewType]) {
            ProductType.PRODUCT -> {
                // attachToParent is false because RecyclerView attaches the holder's view itself.
                val binding: BookProductBinding = DataBindingUtil.inflate(
                    inflater, R.layout.book_product, parent, false
                )

                ProductViewHolder(binding)
            }
        }
    }
}
