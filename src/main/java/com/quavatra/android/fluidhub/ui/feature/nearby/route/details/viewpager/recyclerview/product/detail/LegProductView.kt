/*
 * Shows one leg's offer summary, switching between a vehicle and a ride sub-layout by product
 * type. setData decides visibility in stages: a null summary hides the view, and a summary without
 * offer data is kept only if the content checker reports content. Otherwise the summary is bound
 * and the product type picks the sub-layout. setNavigationCallback wires both sub-layouts and does
 * not depend on setData.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.product.detail

import app.ui.binding3.LegProductsBinding

import app.booking5.OfferSummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R

import com.quavatra.biz.api.msc.model.ProductType

import app.images.NonEmptyValueChecker

import views.fadeIn
import views.fadeOut

class LegProductView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: LegProductsBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_leg_product, this, true)
    }

    fun setData(dto: OfferSummary?) {
        if (dto == null) {
            fadeOut(false)
            return
        }

        // Summaries with offer data skip this check entirely; the inner checker folds the two seat
        // counts into a single value.
        if (!dto.hasOfferData()) {
            val hasContent = NonEmptyValueChecker()
                .add(dto.title)
                .add(dto.features)
                .add(NonEmptyValueChecker().run {
                    add(dto.seatsLeft)
                    add(dto.seatsOffered)
                    hasContent()
                })
                .add(dto.travelClassText)
                .add(dto.hasDriverData())
                .add(dto.hasOfferData())
                .add(dto.image)
                .add(dto.imageUrl)
                .add(dto.category)
                .add(dto.estimatedPriceText)
                .add(dto.routeText)
                .hasContent()

            if (!hasContent) {
                fadeOut(false)
                return
            }
        }

        // Shown before the type check, so an unlisted type below fades the view back out after leg
        // is already bound.
        fadeIn(false)

        binding.apply {
            leg = dto
            val type = dto.productType
            val vehicleProductBinding = vehicleProductBinding
            val rideProductBinding = rideProductBinding
            // For example, RIDE_SHARING shows the ride root layout and hides the vehicle
            // container; any type outside the four listed hides the whole view.
            when (type) {
                ProductType.VEHICLE, ProductType.VEHICLE_ON_DEMAND -> {
                    vehicleProductBinding.container.fadeIn(false)
                    rideProductBinding.rootLayout.fadeOut(false)
                }
                ProductType.RIDE, ProductType.RIDE_SHARING -> {
                    rideProductBinding.rootLayout.fadeIn(false)
                    vehicleProductBinding.container.fadeOut(false)
                }
                else -> fadeOut(false)
            }
        }
    }

    fun setNavigationCallback(callback: (Any?) -> Unit) {
        binding.apply {
            // Both sub-layouts get the same callback, so it works whichever one setData later
            // shows.
            rideProductBinding.vehicleView.setNavigationCallback(callback)
            vehicleProductBinding.vehicleView.setNavigationCallback(callback)
        }
    }
}
