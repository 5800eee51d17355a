/*
 * Compound LinearLayout that inflates one of three data-binding layouts, chosen by the variant
 * attribute, and mirrors its text, enabled, loading and click-listener state onto the inner
 * MaterialButton. getButtonView and getProgressView cast the binding by variant, so they depend on
 * variant still matching the layout inflated in init. setLoading blanks the label and shows the
 * spinner, then restores the stored text when loading ends. The companion binding adapter lets
 * layouts drive all four properties in one call.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quavatra.android.fluidhub.R
import com.google.android.material.button.MaterialButton
import app.availability3.AppHelpers
import databinding.LayoutFluidButtonBarBinding
import app.overview.GoButtonClickListener
import databinding.LayoutFluidButtonLoadingBinding
import databinding.LayoutFluidButtonProgressBinding

/**
 * Compound view for displaying a button with a loading spinner
 */
class FluidGoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Assigned in init from the layout selected by variant, whether or not attrs were given.
     */
    private lateinit var binding: ViewDataBinding
    /**
     * Mirrors the last setLoading value; the visible effect lives on the button and progress bar.
     */
    internal var loading: Boolean = false
    /**
     * Kept here instead of on the button itself; the button receives a GoButtonClickListener built
     * around this view.
     */
    internal var buttonClickListener: OnClickListener? = null
    internal var enabled = true

    /**
     * Holds the label so setLoading(false) can put it back after loading blanked the button; after
     * init it is never null because setButtonText maps null to "".
     */
    @JvmField
    protected var text: String? = null

    /**
     * Read once in init from the variant attribute. Any value other than loading or slave inflates
     * the bar layout.
     */
    @JvmField
    protected var variant = VARIANT_PRIMARY

    /**
     * While loading, the content description is the loading string so screen readers still
     * announce something; AppHelpers.resources must be set or the !! throws.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        if (loading) {
            getButtonView().text = ""
            getButtonView().contentDescription = AppHelpers.resources!!.getString(R.string.loading)
        } else {
            getButtonView().text = text
            getButtonView().contentDescription = null
        }
        // The spinner takes no space when hidden (GONE), not just invisible.
        getProgressView().visibility = if (loading) VISIBLE else GONE
    }

    /**
     * A null listener is ignored, so any earlier listener stays active; the lambda is wrapped so
     * both overloads store the same OnClickListener type.
     */
    fun setButtonClickListener(listener: (() -> Unit)?) {
        if (listener != null) {
            this.buttonClickListener = OnClickListener { listener() }
            getButtonView().setOnClickListener(GoButtonClickListener(this, 0))
        }
    }

    fun setButtonClickListener(listener: OnClickListener?) {
        if (listener != null) {
            this.buttonClickListener = listener
            getButtonView().setOnClickListener(GoButtonClickListener(this, 1))
        }
    }

    /**
     * Null becomes "", so setButtonText(null) shows an empty label and also clears what
     * setLoading(false) will restore.
     */
    fun setButtonText(text: String?) {
        this.text = text ?: ""
        getButtonView().text = this.text
    }

    fun setButtonEnabled(enabled: Boolean) {
        this.enabled = enabled
        getButtonView().isEnabled = this.enabled
    }

    /**
     * Unknown variants fall back to the bar binding, matching the else branch that inflated it in
     * init.
     */
    private fun getButtonView(): MaterialButton {
        return when (variant) {
            VARIANT_PRIMARY -> {
                (binding as LayoutFluidButtonBarBinding).button
            }
            VARIANT_LOADING -> {
                (binding as LayoutFluidButtonLoadingBinding).button
            }
            VARIANT_SLAVE -> {
                (binding as LayoutFluidButtonProgressBinding).button
            }
            else -> {
                (binding as LayoutFluidButtonBarBinding).button
            }
        }
    }

    private fun getProgressView(): ProgressBar {
        return when (variant) {
            VARIANT_PRIMARY -> {
                (binding as LayoutFluidButtonBarBinding).progressBar
            }
            VARIANT_LOADING -> {
                (binding as LayoutFluidButtonLoadingBinding).progressBar
            }
            VARIANT_SLAVE -> {
                (binding as LayoutFluidButtonProgressBinding).progressBar
            }
            else -> {
                (binding as LayoutFluidButtonBarBinding).progressBar
            }
        }
    }

    companion object {
        const val VARIANT_PRIMARY = 0
        const val VARIANT_LOADING = 1
        const val VARIANT_SLAVE = 2

        @BindingAdapter(
            value = [
                "buttonText",
                "buttonEnabled",
                "loading",
                "buttonClickListener"
            ],
            requireAll = false
        )
        @JvmStatic
        fun bind(
            view: FluidGoButton,
            text: String?,
            enabled: Boolean?,
            loading: Boolean?,
            listener: View.OnClickListener?
        ) {
            // A missing text re-applies the current label, but missing enabled or loading values
            // reset to enabled and not loading, so every adapter call rewrites those two states.
            view.setButtonText(text ?: view.text)
            view.setButtonEnabled(enabled ?: true)
            view.setLoading(loading ?: false)
            // A null listener leaves whatever listener was set before.
            view.setButtonClickListener(listener)
        }
    }

    init {
        attrs?.let {
            // Only runs when attrs exist; a view created in code keeps text null and the primary
            // variant.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FluidGoButton, 0, 0)
            text = a.getString(R.styleable.FluidGoButton_android_text)
            variant = a.getInt(R.styleable.FluidGoButton_variant, VARIANT_PRIMARY)
            a.recycle()
        }
        // Each layout is inflated and attached to this view, so the binding's root becomes this
        // layout's only child.
        binding = when (variant) {
                VARIANT_LOADING -> {
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_fluid_button_loading,
                        this,
                        true
                    )
                }
                VARIANT_SLAVE -> {
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_fluid_button_progress,
                        this,
                        true
                    )
                }
                else -> {
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_fluid_button_bar,
                        this,
                        true
                    )
                }
            }
            // The spinner is tinted white on the primary variant and grey_light on the others; the
            // safe call skips the tint when no indeterminate drawable is set.
            getProgressView().indeterminateDrawable?.setColorFilter(
                if (variant == VARIANT_PRIMARY) Color.WHITE else ContextCompat.getColor(
                    context,
                    R.color.grey_light
                ), PorterDuff.Mode.SRC_IN
            )
            setButtonText(text)
            // The primary variant gets no touch delegate.
            if (variant != VARIANT_PRIMARY) {
                val buttonView = getButtonView()
                val container = buttonView.parent as View
                // Posted so the button has been laid out first; before layout getHitRect would
                // return an empty rectangle.
                container.post {
                    // touches on the parent within the button's bounds go to the button
                    val hitRect = Rect()
                    buttonView.getHitRect(hitRect)
                    container.touchDelegate = TouchDelegate(hitRect, buttonView)
                }
            }
    }
}
