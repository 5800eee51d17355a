/*
 * Renders a list of info items as stacked rows inside the inflated options container. Each item
 * becomes a styled title text followed by an icon label showing the item's text.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import util.dpToPx
import app.overview.IconLabelView
import app.ui.product.InfoItem
import com.quavatra.android.fluidhub.R

open class BookingAdditionalDataView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * This is the LinearLayout with id options from view_booking_additional_data; findViewById!!
     * throws during construction if the layout lacks that id.
     */
    private val container: LinearLayout

    init {
        View.inflate(this.context, R.layout.view_booking_additional_data, this)
        container = findViewById<LinearLayout>(R.id.options)!!
    }

    fun setData(infoItems: List<InfoItem>?) {
        // Clearing first makes each call replace the rows, so two calls with the same three-item
        // list still leave six children, not twelve; a null list leaves the container empty.
        container.removeAllViews()
        if (infoItems != null) {
            val rowSpacingPx = 16.dpToPx()
            for (item in infoItems) {
                val titleView = TextView(this.context).apply {
                    text = item.title
                    setTextAppearance(R.style.InfoItemLabel)
                }
                container.addView(titleView, MATCH_PARENT, WRAP_CONTENT)
                // LinearLayout.addView(view, width, height) gives the title
                // LinearLayout.LayoutParams, so the cast holds. The 16dp top margin then separates
                // each pair from the one above it, including the first pair from the container's
                // top.
                val params = titleView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, rowSpacingPx, 0, 0)

                val labelView = IconLabelView(this.context).apply {
                    setText(item.text)
                }
                container.addView(labelView, MATCH_PARENT, WRAP_CONTENT)
            }
        }
    }
}
