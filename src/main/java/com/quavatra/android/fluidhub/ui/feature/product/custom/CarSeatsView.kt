/*
 * Draws a row of seat icons with a count label inside a flexbox layout inflated from
 * R.layout.flexbox. setSeatCounts is the only entry point. When both counts are null the view
 * fades out. Otherwise the view fades in, the flexbox is cleared, and three things are added in
 * order: one full-seat icon per passenger, one empty-seat icon for each unit by which baggageCount
 * exceeds passengerCount, and a plural label for the passenger count. The label text comes from
 * the static AppHelpers.resources, which must be non-null by the time a count is set.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import app.product3.FlexboxBindingBase
import app.availability3.AppHelpers
import util.fadeIn
import util.fadeOut

internal class CarSeatsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    val binding: FlexboxBindingBase

    /**
     * Both counts null hides the view. Otherwise the view is shown again and the flexbox is rebuilt
     * from scratch: full seats first, then empty seats, then a plural label for the full seats.
     */
    fun setSeatCounts(passengerCount: Int?, baggageCount: Int?) {
        // The view hides only when both counts are null. One non-null count is enough to rebuild
        // the row.
        val delegate = (passengerCount == null && baggageCount == null)
        if (delegate) {
            fadeOut(this, false)
        } else {
            fadeIn(this, false)
            // A null passengerCount falls back to defaultSeats, which is 0, so no full-seat icons
            // are drawn.
            val passCount = passengerCount ?: defaultSeats
            // Empty seats are counted only when both values are present. Example: 2 passengers and
            // baggage 5 give 3 empty seats. With baggage 1 the difference is -1, and 0 until -1 is
            // an empty range, so no empty seats are drawn.
            val leftBaggage = if (baggageCount == null) {
                0
            } else if (passengerCount == null) {
                0
            } else {
                baggageCount - passengerCount
            }

            val layout = binding.tagsLayout
            // Clearing first means repeated calls replace the icons instead of appending to them.
            layout.removeAllViews()
            for (i in 0 until passCount) {
                val seat = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    setImageResource(R.drawable.seat_full)
                }
                layout.addView(seat)
            }
            for (i in 0 until leftBaggage) {
                val seat = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    setImageResource(R.drawable.seat_empty)
                }
                layout.addView(seat)
            }
            val labelStr = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // The dimension is truncated to whole pixels and applied only as left padding, to
                // separate the label from the icons.
                val padding = resources.getDimension(R.dimen.padding4_driver_card).toInt()
                setPadding(padding, 0, 0, 0)
                // passCount both selects the plural form and is the format argument. For example,
                // with 3 passengers the "other" form is formatted with 3.
                val label = AppHelpers.resources!!.getQuantityString(
                    R.plurals.seat_label,
                    passCount, *arrayOf<Any?>(passCount)
                )
                text = label
            }
            layout.addView(labelStr)
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.flexbox, this, true
        ) as FlexboxBindingBase

    }

    companion object {
        /**
         * The seat count used when passengerCount is null.
         */
        const val defaultSeats = 0
    }
}
