/*
 * Binds a booked trip's view data into the inflated leg_item layout and shows the view only when
 * there is data to bind.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.trip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.repository.ViewHelpers as UiHelpers
import app.trip.BookedTripViewData
import app.ui.binding2.LegItemBinding
import com.quavatra.android.fluidhub.R

class BookedTripView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: LegItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.leg_item,
            this,
            true
        )
    }

    fun setData(bookedTripViewData: BookedTripViewData?) {
        // Null data hides the view through UiHelpers.fadeOut and leaves the binding's previous
        // item in place. Non-null data is bound before fadeIn, so the view appears already filled.
        if (bookedTripViewData != null) {
            binding.setItem(bookedTripViewData)
            UiHelpers.fadeIn(this, false)
        } else {
            UiHelpers.fadeOut(this, false)
        }
    }
}
