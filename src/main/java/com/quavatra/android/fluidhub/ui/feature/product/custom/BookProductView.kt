/*
 * A row view that inflates product_item into itself through data binding. It exposes setItem to
 * push a RoomInfo into the binding's state variable.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.booking5.RoomInfo
import com.quavatra.android.fluidhub.R
import app.product3.ProductItemBinding

internal class BookProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ProductItemBinding

    /**
     * A null item is ignored, so the previous state stays bound. The state is reassigned only when
     * it differs by equality, which avoids triggering a rebind with an equal value.
     */
    fun setItem(item: RoomInfo?) {
        if (item != null) {
            if (binding.state != item) {
                binding.state = item
            }
        }
    }

    init {
        // Inflates with attachToParent true, so the layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_item, this, true
        ) as ProductItemBinding
    }
}
