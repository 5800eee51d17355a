/*
 * Hosts a flex layout of ActionButton children between two divider views from flex_dual_view.
 * setActionButtons rebuilds all children from a list of ActionButtonData on every call, and
 * setActionButtonDividersVisible fades both dividers in or out together.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton

import actions.ActionButtonData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import app.databinding.FlexDualViewBinding
import util.dpToPx
import util.fadeIn
import util.fadeOut

/**
 * Only this two-argument constructor exists, so callers building the view in code must pass attrs,
 * possibly null.
 */
open class ActionButtonList constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var binding: FlexDualViewBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.flex_dual_view, this, true)
    }

    fun setActionButtonDividersVisible(dividersVisible: Boolean) {
        if (dividersVisible) {
            binding.firstView.fadeIn(false)
            binding.secondView.fadeIn(false)
        } else {
            binding.firstView.fadeOut(false)
            binding.secondView.fadeOut(false)
        }
    }

    fun setActionButtons(actionButtons: List<ActionButtonData>?) {
        val flexLayout = binding.flexLayout
        // Null and empty lists both clear any previous buttons and fade the flex layout out.
        if (actionButtons.isNullOrEmpty()) {
            flexLayout.removeAllViews()
            flexLayout.fadeOut(false)
        } else {
            flexLayout.removeAllViews()
            // Each entry becomes a new ActionButton with 24dp start and end margins; unlike
            // ActionButton.setData, this path also sets the content description, and text
            // overrides textRes when both are set.
            actionButtons.forEach { button ->
                ActionButton(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT).apply {
                        marginStart = 24.dpToPx()
                        marginEnd = 24.dpToPx()
                    }
                    setIconDrawable(button.iconRes)
                    setClickListener { button.action.invoke() }
                    button.contentDescriptionRes?.let { contentDescription = resources.getString(it) }
                    button.textRes?.let { setActionText(it) }
                    button.text?.let { setActionTextString(it) }
                }.also {
                    flexLayout.addView(it)
                }
            }
            flexLayout.fadeIn(false)
        }
    }
}
