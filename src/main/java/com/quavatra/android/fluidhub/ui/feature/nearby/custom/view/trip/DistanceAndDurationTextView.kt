/*
 * Wraps an image-and-text layout in a LinearLayout and exposes its binding so callers can set the
 * content.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import app.ui.binding3.ImageTextBinding

class DistanceAndDurationTextView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflated and attached as this view's child while the object is constructed.
     */
    val binding =
        DataBindingUtil.inflate<ImageTextBinding>(
            LayoutInflater.from(context),
            R.layout.image_text,
            this,
            true,
        )
}
