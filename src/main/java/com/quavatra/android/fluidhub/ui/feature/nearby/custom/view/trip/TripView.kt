/*
 * Shows one trip overview as a leg-detail card. setTrip hands the state to the layout's data
 * binding and toggles the start icon, while setOnClickListener routes card clicks to a plain
 * callback.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import app.ui.binding3.LegDetailBinding2
import app.repository.ViewHelpers as UiHelpers
import app.trip.legs.TripOverviewState

class TripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val binding =
        DataBindingUtil.inflate<LegDetailBinding2>(
            LayoutInflater.from(context),
            R.layout.leg_detail2,
            this,
            true,
        )

    /**
     * Attaches the lambda to the inner card rather than to this view itself.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.card.setOnClickListener { onClick() }
    }

    fun setTrip(trip: TripOverviewState?) {
        // A null trip leaves the previous state and icon in place.
        trip?.run {
            binding.dto = this

            val isCurrentTrip = this.isHighlighted
            binding.startIcon.run {
                if (isCurrentTrip) UiHelpers.fadeIn(this, false) else UiHelpers.fadeOut(this, false)
                setColorFilter(legCount, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
