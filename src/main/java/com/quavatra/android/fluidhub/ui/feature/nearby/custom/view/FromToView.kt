/*
 * Fills a four-text row from data-binding attributes: two city names plus an optional pair of
 * times. The static bind adapter is the only entry point. It writes into the binding this view
 * inflates into itself at construction, and it shows or hides the whole row, or just the time
 * pair, through the helper fade calls.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import app.ui.binding3.FourTextBinding
import app.repository.ViewHelpers as UiHelpers

class FromToView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {

        @JvmStatic
        @BindingAdapter(
            value = [
                "app:fromCity",
                "app:toCity",
                "app:fromTime",
                "app:toTime",
            ], requireAll = false
        )
        /**
         * With requireAll false, any of the four attributes may arrive null. Both cities are
         * needed for the row to show. Both times are needed for the time pair to show, so a single
         * time alone hides both.
         */
        fun bind(
            view: FromToView,
            fromCity: String?,
            toCity: String?,
            fromTime: String?,
            toTime: String?,
        ) {

            if (fromCity.isNullOrEmpty() || toCity.isNullOrEmpty()) {
                // The texts are left untouched here, so a hidden row keeps its earlier values.
                UiHelpers.fadeOut(view, false)
            } else {
                with(view.binding) {
                    this.firstText.text = fromCity
                    this.thirdText.text = toCity

                    this.secondText.run {
                        if (fromTime.isNullOrEmpty() || toTime.isNullOrEmpty()) {
                            UiHelpers.fadeOut(this, false)
                            UiHelpers.fadeOut(this@with.fourthText, false)
                        } else {
                            text = fromTime
                            UiHelpers.fadeIn(this, false)

                            this@with.fourthText.text = toTime
                            UiHelpers.fadeIn(this@with.fourthText, false)
                        }
                    }
                }
                UiHelpers.fadeIn(view, false)
            }
        }
    }

    val binding =
        DataBindingUtil.inflate<FourTextBinding>(
            LayoutInflater.from(context),
            R.layout.four_text,
            this,
            true,
        )
}
