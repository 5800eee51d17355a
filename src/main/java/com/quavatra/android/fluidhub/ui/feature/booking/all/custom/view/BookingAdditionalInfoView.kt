/*
 * Shows a product's additional details as Compose content inside an inflated card, or hides the
 * card when there is nothing extra to show. A PriveRex is first mapped to a Product through the
 * MapStruct ProductMapper. Both entry points end in the same visibility decision on that Product.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.booking3.BookingUtils
import org.mapstruct.factory.Mappers
import app.repository.ViewHelpers as UiHelpers
import app.ui.binding2.ComposeCardBinding
import app.ui.product.ProductContent
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.mapping.ProductMapper
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import compose.CompositionStrategies

class BookingAdditionalInfoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ComposeCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.compose_card,
            this,
            true
        )
    }

    fun setData(priveRex: PriveRex?) {
        // A null input skips the mapper and reaches the Product overload as null, which hides the
        // view.
        val mapped = priveRex?.let {
            Mappers.getMapper(ProductMapper::class.java).fromPriveRex(it)
        }
        setData(mapped)
    }

    fun setData(product: Product?) {
        // The card is shown only for a non-null product whose type is neither ROOM nor ITEM and
        // that has a description, a location from BookingUtils or a terms-of-service URL. For
        // example, a PARKING product with only a terms URL is shown, while a ROOM with a
        // description is hidden.
        val hasAdditionalInfo = product != null &&
                !arrayOf(
                    ProductType.ROOM,
                    ProductType.ITEM
                ).contains(product.productType) &&
                (product.description != null ||
                        BookingUtils.getProductLocation(product) != null ||
                        product.termsOfServiceUrl != null)

        if (!hasAdditionalInfo) {
            UiHelpers.fadeOut(this, false)
        } else {
            binding.composeView.apply {
                // The composition strategy is set before setContent, so it governs the
                // ProductContent composed here.
                setViewCompositionStrategy(CompositionStrategies.viewStrategy)
                setContent {
                    ProductContent(product)
                }
            }
            UiHelpers.fadeIn(this, false)
        }
    }
}
