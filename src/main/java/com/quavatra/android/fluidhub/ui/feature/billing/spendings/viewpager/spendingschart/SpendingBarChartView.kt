/*
 * Custom FrameLayout that shows spending statistics as a horizontal bar list bound through data
 * binding. setData hides the view unless there are exactly six bars. Otherwise it sets the
 * currency title and toggles the group on allowance data. It then diffs the adapter's current list
 * against the new bars, dispatches the changes, and replaces the list contents in place.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.viewpager.spendingschart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.model.SpendingStatistic
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.viewpager.spendingschart.recyclerview.SpanningLinearLayoutManager
import app.databinding2.ListBinding as SpendingBarChartViewBinding
import app.availability3.AppResources as ResourceProvider
import app.list.SpendingBarAdapter
import app.list.SpendingBarDiffCallback
import viewutils.fadeIn
import viewutils.fadeOut

class SpendingBarChartView : FrameLayout {

    /**
     * Property initialisers run before the constructor body, so binding.recycler already exists
     * when the constructor wires it up.
     */
    val binding: SpendingBarChartViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.spending_bar_chart_view, this, true)

    /**
     * The adapter starts with an empty mutable list that setData later fills in place.
     */
    val barAdapter = SpendingBarAdapter().apply {
        items = ArrayList()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding.recycler.apply {
            adapter = barAdapter
            layoutManager = SpanningLinearLayoutManager(
                RecyclerView.HORIZONTAL,
                true
            )
        }

        if (isInEditMode) {
            inflate(context, R.layout.spending_bar_chart_view, this)
        }
    }

    fun setData(spendingStatistic: SpendingStatistic?) {
        // A null statistic only fades the view out; the previous bars stay in the adapter.
        if (spendingStatistic == null) {
            fadeOut(this, false)
            return
        }

        val bars = spendingStatistic.bars
        // Five or seven bars, for example, hide the view and leave the adapter untouched.
        if (bars.size != 6) {
            fadeOut(this, false)
        } else {
            with(binding) {
                title.text = spendingStatistic.currency.name

                // The group is shown when at least one bar has an allowanceHeight.
                if (bars.any { it.allowanceHeight != null }) {
                    fadeIn(group, false)
                    emptyText.text = ResourceProvider.resources!!.getString(R.string.spending_no_inputs)
                } else {
                    fadeOut(group, false)
                }
            }

            // The diff must be computed while the adapter still holds the old bars; clearing first
            // would make the old and new lists identical, and no updates would be dispatched.
            val diffResult = DiffUtil.calculateDiff(
                SpendingBarDiffCallback(0).apply {
                    oldItems = barAdapter.items
                    newItems = bars
                }
            )
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(barAdapter))
            // The same list instance is refilled; if items is null, the contents are not updated.
            barAdapter.items?.run {
                clear()
                addAll(bars)
            }

            // The view fades in only after the bars and title are applied.
            fadeIn(this, false)
        }
    }
}
