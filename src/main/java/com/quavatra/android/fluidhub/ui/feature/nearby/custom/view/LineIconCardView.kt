/*
 * Renders a transit line badge: a colored card holding the line's title, sized and styled per
 * screen type. The screen type comes from an XML attribute at construction or from setWorkflow.
 * setDto reads it at call time, so setWorkflow must run before setDto to change the result. setDto
 * derives the background, outline and title colors from the first, second and third parts of the
 * dto's line.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.custom.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.setPadding
import androidx.databinding.DataBindingUtil
import colors.parseColor
import com.quavatra.android.fluidhub.R
import app.ui.binding3.CardBinding
import app.geo.LineIcon
import helpers.dpToPx
import app.screen.ScreenType2

class LineIconCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Keeps the nearby-list style when neither the attribute nor setWorkflow supplies a value.
     */
    private var workflow: ScreenType2 = ScreenType2.EXPLORE_NEARBY_LOCATION_ITEM

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.FluidGoButton, 0, 0
            )
            // Reads the first attribute of the obtained array. A missing attribute gives 0, the
            // first enum constant, and a value past the last constant throws
            // ArrayIndexOutOfBoundsException.
            workflow = ScreenType2.values()[typedArray.getInt(0, 0)]
            typedArray.recycle()
        }
    }

    val binding =
        DataBindingUtil.inflate<CardBinding>(
            LayoutInflater.from(context),
            R.layout.card,
            this,
            true,
        )

    fun setDto(dto: LineIcon?) {
        // A null dto leaves the view unchanged.
        dto?.run {
            // Falls back to white, then to gray when no color can be parsed
            val color = line?.second?.let {
                it.parseColor()
            } ?: "#FFFFFF".parseColor() ?: Color.GRAY
            binding.rootLayout.setBackgroundColor(color)

            // Example: on the service monitor screen the badge is a fixed 50dp square with 2dp
            // padding. The other screen types wrap the content, with a minimum width of 30dp or
            // 50dp.
            when (workflow) {
                ScreenType2.MONITOR_BY_SERVICE_SCREEN -> {
                    val iconSize = 50.dpToPx()
                    binding.rootLayout.layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
                    binding.rootLayout.setPadding(2.dpToPx())
                }

                ScreenType2.LEG_DETAIL_SCREEN -> {
                    binding.rootLayout.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    binding.rootLayout.minWidth = 50.dpToPx()
                    binding.rootLayout.minHeight = 24.dpToPx()
                }

                ScreenType2.EXPLORE_NEARBY_LOCATION_ITEM -> {
                    binding.rootLayout.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, 18.dpToPx())
                    binding.rootLayout.minWidth = 30.dpToPx()
                }

                else -> {
                    binding.rootLayout.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, 24.dpToPx())
                    binding.rootLayout.minWidth = 50.dpToPx()
                }
            }

            // The string comparison is exact. A line color of exactly "#FFFFFF", or no color at
            // all, gets a 1dp whiteish outline. Any other string, even lowercase "#ffffff", gets
            // no outline. The let branch yields Unit, so the elvis branch runs only when the chain
            // is null.
            line?.second?.takeIf { it != "#FFFFFF" }?.let {
                binding.card.run {
                    strokeWidth = 0.dpToPx()
                }
            } ?: binding.card.run {
                strokeWidth = 1.dpToPx()
                strokeColor = getColor(this@LineIconCardView.context, R.color.fluidGoColorTransparentWhiteish)
            }

            // The title color comes from the line's third part, with black and then gray as
            // fallbacks, in the same way as the background.
            binding.titleText.text = line?.first
            (line?.third?.let { it.parseColor() } ?: "#000000".parseColor() ?: Color.GRAY)
                .let(binding.titleText::setTextColor)

            // Set the text size based on the workflow
            val textSize = when (workflow) {
                ScreenType2.MONITOR_BY_SERVICE_SCREEN -> 16f // Font size in sp
                ScreenType2.EXPLORE_NEARBY_LOCATION_ITEM -> 10f // Font size in sp
                else -> 14f // Default font size in sp
            }

            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            // Limit lines and ellipsize at the end based on workflow
            when (workflow) {
                // Only the listed screen types cap the title. Any other type leaves maxLines and
                // ellipsize as the layout or an earlier setDto call left them.
                ScreenType2.MONITOR_BY_SERVICE_SCREEN -> {
                    binding.titleText.maxLines = 2
                    binding.titleText.ellipsize = TextUtils.TruncateAt.END
                }

                ScreenType2.MONITOR_BY_DEPARTURES_SCREEN,
                ScreenType2.EXPLORE_NEARBY_LOCATION_ITEM,
                ScreenType2.STOP_SEQUENCE_HEADER,
                -> {
                    binding.titleText.maxLines = 1
                    binding.titleText.ellipsize = TextUtils.TruncateAt.END
                }

                else -> {
                }
            }

        }
    }

    /**
     * Sets the workflow type for this view
     */
    fun setWorkflow(workflow: ScreenType2) {
        this.workflow = workflow
    }
}
