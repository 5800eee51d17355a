/*
 * Shows a text label through Compose inside a data-bound compose view. setText fades the view in
 * with LabelContent for a non-empty string, and fades it out for a null or empty one.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import compose.CompositionStrategies
import app.product3.ComposeBindingImpl
import util.fadeIn
import util.fadeOut

internal class LicensePlateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: ComposeBindingImpl

    fun setText(text: String?) {
        // Both null and "" count as missing and hide the view without touching the existing
        // content.
        val authentic = text.isNullOrEmpty().not()
        if (authentic) {
            val text0 = text!!
            binding.composeView.apply {
                // The composition strategy is set before setContent, so it governs how the new
                // composition is disposed.
                setViewCompositionStrategy(CompositionStrategies.viewStrategy)
                setContent { LabelContent(text0) }
            }
            fadeIn(this, false)
        } else {
            fadeOut(this, false)
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.compose_, this, true
        ) as ComposeBindingImpl

    }
}
