/*
 * Inserts a vehicle ticket into one of two slots of a dual layout. The slot and the workflow stage
 * are read from XML styled attributes in init, before vehicle_layout is inflated. setDto shows the
 * view only when the summary has vehicle data. Each call builds a new WorkflowProductLayout with
 * an inflated ticket_vehicle ticket. That layout receives the view's workflow before the dto, and
 * the ticket is highlighted in the DETAILS and CONFIRM stages. The new layout then replaces
 * whatever occupied the chosen slot. navigationCallback is only stored here.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.booking5.OfferSummary
import com.quavatra.android.fluidhub.R
import app.product3.DualLinearBindingBase
import app.ui.item.WorkflowProductLayout
import overview.Workflow
import styleable.ViewStyleables
import util.fadeIn
import util.fadeOut

/**
 * Shows a vehicle ticket in the start or the end layout.
 */
class VehicleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: DualLinearBindingBase

    @JvmField
    var navigationCallback: Function1<Any?, Unit>? = null
    /**
     * true places the ticket in startLayout, false places it in endLayout. It defaults to true
     * when the attribute is absent.
     */
    var primarySlot = true
    /**
     * Stays null when no attributes are supplied, and in that case no highlight is applied.
     */
    var workflow: Workflow? = null

    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs, ViewStyleables.vehicleView, 0, 0
            ).apply {
                // Index 1 of the styleable is read as the slot flag, keeping the current true as
                // the default.
                primarySlot = getBoolean(
                    1,
                    primarySlot
                )
                // Index 0 is used as an ordinal into Workflow.values(). A missing attribute gives
                // 0, which selects the first constant.
                val wfIndex = getInt(0, 0)
                workflow = Workflow.values()[wfIndex]
                // Returns the TypedArray to the system once both values have been copied out.
                recycle()
            }
        }
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.vehicle_layout, this, true
        )
    }

    fun setDto(dto: OfferSummary?) {
        // A null dto and a dto without vehicle data are treated the same: both hide the view.
        val internal = (dto?.hasVehicleData() == true)
        if (internal) {
            fadeIn(this, false)
            // A fresh layout is built on each call. The workflow is assigned inside apply, before
            // dto is set on the next line.
            val wpl = WorkflowProductLayout(context, null, 0).apply {
                ticketView = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.ticket_vehicle, this, true
                )
                workflow = this@VehicleView.workflow
            }
            wpl.dto = dto
            // Only these two stages highlight the ticket. Other stages and a null workflow leave
            // it unhighlighted.
            if (workflow == Workflow.DETAILS ||
                workflow == Workflow.CONFIRM
            ) {
                wpl.ticketView.setHighlighted(true)
            }
            // Only the selected slot is cleared and refilled. The other slot keeps whatever it
            // already holds.
            if (primarySlot) {
                binding.startLayout.removeAllViews()
                binding.startLayout.addView(wpl)
            } else {
                binding.endLayout.removeAllViews()
                binding.endLayout.addView(wpl)
            }
        } else {
            fadeOut(this, false)
        }
    }

    fun setNavigationCallback(callback: Function1<Any?, Unit>) {
        navigationCallback = callback
    }
}
