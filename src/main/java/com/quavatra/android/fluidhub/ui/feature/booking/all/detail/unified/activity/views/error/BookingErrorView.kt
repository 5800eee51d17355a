/*
 * Shows a booking error summary: the view starts hidden, and setData reveals it only while a
 * BookingErrorViewDto is present, binding that item first.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.SummaryItemBinding
import com.quavatra.android.fluidhub.R
import app.booking.error.BookingErrorViewDto
import app.repository.ViewHelpers as UiHelpers

class BookingErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private val binding: SummaryItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.booking_error_view, this, true)

    init {
        // Hidden at construction, unlike the rental views, so nothing shows until setData receives
        // a non-null error.
        UiHelpers.fadeOut(this, false)
    }

    /**
     * Null hides the view again without animation; a non-null error is bound before the view is
     * shown.
     */
    fun setData(data: BookingErrorViewDto?) {
        if (data != null) {
            binding.setItem(data)
            UiHelpers.fadeIn(this, false)
        } else {
            UiHelpers.fadeOut(this, false)
        }
    }
}
