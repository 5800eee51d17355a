/*
 * Displays the start and end details of a rental ride: the layout is inflated once at
 * construction, and setData both binds the card and sets whether the view is visible.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.RideInfoBinding
import com.quavatra.android.fluidhub.R
import rental.card.dto.RentalStartEndCardDto
import app.repository.ViewHelpers as UiHelpers

class RentalStartEnd @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private val binding: RideInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.booking_detail_rental_start_end, this, true)

    /**
     * Null hides the view without animation; otherwise the card is bound before the view is faded
     * in, so the new values are in place when it appears.
     */
    fun setData(data: RentalStartEndCardDto?) {
        if (data != null) {
            binding.setViewModel(data)
            UiHelpers.fadeIn(this, false)
        } else {
            UiHelpers.fadeOut(this, false)
        }
    }
}
