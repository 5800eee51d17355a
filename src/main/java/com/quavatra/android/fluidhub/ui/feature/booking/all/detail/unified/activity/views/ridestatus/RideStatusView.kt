/*
 * Shows the general ride status block in a LinearLayout; the layout is inflated once, and setData
 * controls both the bound status and the view's visibility.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.ridestatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.RideStatusBaseBinding
import com.quavatra.android.fluidhub.R
import app.ride.RideStatusViewData
import app.repository.ViewHelpers as UiHelpers

class RideStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<RideStatusBaseBinding>(
        LayoutInflater.from(context), R.layout.booking_detail_ride_status_general, this, true
    )

    /**
     * Null hides the view without animation; otherwise the status is assigned to the binding
     * before the view is faded in, so it appears with the new status.
     */
    fun setData(data: RideStatusViewData?) {
        if (data == null) {
            UiHelpers.fadeOut(this, animate = false)
        } else {
            binding.status = data
            UiHelpers.fadeIn(this, animate = false)
        }
    }

}
