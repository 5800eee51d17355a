/*
 * Wraps an inflated fab_text layout that holds a floating action button and a text label, and
 * exposes setters for the icon, the label, the click action and the enabled look. setData applies
 * a whole ActionButtonData in one call by delegating to the individual setters.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton

import actions.ActionButtonData
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.availability3.AppHelpers
import com.quavatra.android.fluidhub.R
import app.databinding.FabTextBinding
import util.fadeIn

class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FabTextBinding

    init {
        // Passing true as the last argument attaches the inflated layout to this view as its
        // child; binding is fixed here and reused by every setter.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fab_text, this, true)
    }

    /**
     * Both states keep the same background tint; only the icon tint (white versus the disabled
     * color) and clickability change. Colors are resolved from AppHelpers.appContext, which must
     * be non-null or the !! throws.
     */
    fun setActionButtonEnabled(isEnabled: Boolean) {
        binding.apply {
            if (isEnabled) {
                fab.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(AppHelpers.appContext!!, R.color.purpleJewel))
                fab.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(AppHelpers.appContext!!, R.color.white))
                fab.isClickable = true
            } else {
                fab.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(AppHelpers.appContext!!, R.color.purpleJewel))
                fab.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(AppHelpers.appContext!!, R.color.disabled))
                fab.isClickable = false
            }
        }
    }

    fun setActionText(res: Int) {
        binding.apply {
            label.fadeIn(false)
            label.setText(res)
        }
    }

    fun setActionTextString(string: String) {
        binding.apply {
            label.fadeIn(false)
            label.text = string
        }
    }

    fun setClickListener(action: () -> Unit) {
        binding.fab.setOnClickListener { action.invoke() }
    }

    /**
     * Null data leaves the button untouched. When both textRes and text are present, text is
     * applied second and wins.
     */
    fun setData(data: ActionButtonData?) {
        if (data != null) {
            setIconDrawable(data.iconRes)
            data.textRes?.let { setActionText(it) }
            data.text?.let { setActionTextString(it) }
            setClickListener(data.action)
        }
    }

    fun setIconDrawable(res: Int) {
        binding.fab.setImageResource(res)
    }
}
