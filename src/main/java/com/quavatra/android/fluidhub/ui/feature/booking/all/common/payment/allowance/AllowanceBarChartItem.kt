package com.quavatra.android.fluidhub.ui.feature.booking.all.common.payment.allowance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.repository.ViewHelpers as UiHelpers
import app.ui.binding2.CardLayoutBinding
import com.quavatra.android.fluidhub.R

/**
 * Inflating in the constructor means the card exists before any setData call.
 */
class AllowanceBarChartItem(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent true, the inflated card_layout becomes a child of this layout.
        val binding: CardLayoutBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.card_layout, this, true)
    }

    // The chart's data type (app.allowance.AllowanceData) is declared nowhere; its only caller (AllowanceItemBindingImpl)
    // passes null, and the chart item is always hidden, whatever data is passed.
    fun setData(data: Any?) {
        UiHelpers.fadeOut(this, false)
    }
}
