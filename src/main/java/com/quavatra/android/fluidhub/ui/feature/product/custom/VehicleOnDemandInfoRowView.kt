/*
 * Builds a row of icon-and-text items describing an on-demand vehicle. setData maps three optional
 * fields of VehicleOnDemandDetailsVehicle to items: charge, availableHelmets and maximumSpeed. A
 * present value becomes a TextIconItem with a formatted string and an icon. A missing value
 * becomes the DefaultWorkflowView placeholder. The items are then reordered so that all text items
 * come first and all placeholders last, and setItems rebuilds the flexbox from them. In setItems,
 * a placeholder becomes a fixed-width blank spacer and a text item becomes an IconLabelView. Null
 * data fades the whole view out.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle
import app.product3.VehicleOnDemandInfoRowBinding
import app.ui.item.DefaultWorkflowView
import app.ui.item.InfoRowItem
import app.ui.item.TextIconItem
import app.overview.IconLabelView
import app.availability3.AppHelpers
import util.fadeIn
import util.fadeOut
import util.pxToDp

internal class VehicleOnDemandInfoRowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: VehicleOnDemandInfoRowBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.vehicle_on_demand_info_row, this, true
    )

    /**
     * An empty list hides the row. Otherwise the flexbox is cleared and refilled on every call, so
     * old children never accumulate.
     */
    private fun setItems(items: List<InfoRowItem>) {
        val authentic = items.isNotEmpty()
        if (authentic) {
            val layout = binding.flexboxLayout
            layout.removeAllViews()
            items.forEach { item ->
                if (item == DefaultWorkflowView.INSTANCE) {
                    val view = View(context)
                    val padding = 50.pxToDp()
                    view.layoutParams = FrameLayout.LayoutParams(padding, 0)
                    layout.addView(view)
                } else if (item is TextIconItem) {
                    val ivl = IconLabelView(context)
                    ivl.setText(item.text)
                    ivl.setIconLeft(item.iconRes)
                    layout.addView(ivl)
                }
            }
            fadeIn(this, false)
        } else {
            fadeOut(this, false)
        }
    }


    /**
     * Non-null data always yields exactly three items, one per field, so the list passed to
     * setItems is never empty and the row is shown whenever data is present.
     */
    fun setData(data: VehicleOnDemandDetailsVehicle?) {
        val authentic = data != null
        if (authentic) {
            val items = mutableListOf<InfoRowItem>()
            // Each present value is converted with toInt before it is formatted into its string
            // resource.
            val fuelingTime = data?.charge
            if (fuelingTime != null) {
                val text1 = AppHelpers.resources!!.getString(
                    R.string.km_open,
                    *arrayOf<Any?>(fuelingTime.toInt())
                )
                val item = TextIconItem(text1, R.drawable.ic_battery_gauge_low)
                items += item
            } else {
                items += DefaultWorkflowView.INSTANCE
            }
            val helmetCount = data?.availableHelmets
            if (helmetCount != null) {
                val text2 = AppHelpers.resources!!.getString(
                    R.string.rental,
                    *arrayOf<Any?>(helmetCount.toInt())
                )
                val item = TextIconItem(text2, R.drawable.ic_helmet)
                items += item
            } else {
                items += DefaultWorkflowView.INSTANCE
            }
            val maxSpeed = data?.maximumSpeed
            if (maxSpeed != null) {
                val text3 = AppHelpers.resources!!.getString(
                    R.string.km_h,
                    *arrayOf<Any?>(maxSpeed.toInt())
                )
                val item = TextIconItem(text3, R.drawable.ic_speedometer)
                items += item
            } else {
                items += DefaultWorkflowView.INSTANCE
            }
            // placeholders go to the end of the row
            val nonIconItems = items.filter { it !is DefaultWorkflowView }
            val iconItems = items.filterIsInstance<DefaultWorkflowView>()
            val sorted = mutableListOf<InfoRowItem>()
            sorted.addAll(nonIconItems)
            sorted.addAll(iconItems)
            setItems(sorted)
        } else {
            fadeOut(this, false)
        }
    }
}
