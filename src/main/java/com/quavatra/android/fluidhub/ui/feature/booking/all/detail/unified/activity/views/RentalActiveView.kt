/*
 * Displays the rental button panel for an active rental card: the layout is inflated once into
 * this frame, and setData alone decides what is bound and whether the view is visible.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ButtonPanelBinding
import com.quavatra.android.fluidhub.R
import rental.card.dto.RentalActiveCardDto
import app.repository.ViewHelpers as UiHelpers

class RentalActiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private val binding: ButtonPanelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.booking_detail_rental_button_panel, this, true)

    /**
     * A null card hides the view; otherwise the card is bound first and then the view is shown,
     * both without animation.
     */
    fun setData(data: RentalActiveCardDto?) {
        if (data != null) {
            binding.setButtonState(data)
            UiHelpers.fadeIn(this, false)
        } else {
            UiHelpers.fadeOut(this, false)
        }
    }
}
