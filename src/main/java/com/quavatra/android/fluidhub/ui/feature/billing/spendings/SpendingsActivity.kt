/*
 * Shows spendings in a pager. The layout's pager gets a NoDelayItem adapter, and the indicator is
 * attached to that pager. Every value emitted by the PurchaseViewModel's purchaseLiveData is
 * handed to the adapter.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings

import androidx.activity.viewModels
import android.os.Bundle
import app.purchase.PurchaseViewModel
import com.quavatra.android.fluidhub.R
import app.databinding2.PagerBinding as LayoutHostActivityBinding
import pager.NoDelayItem
import app.booking4.BaseScreenActivity

class SpendingsActivity : BaseScreenActivity(12) {
    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    private val screen: LayoutHostActivityBinding
        get() = binding as LayoutHostActivityBinding

    override val layoutId = R.layout.layout_trial_overview_slider_view

    /**
     * The adapter starts with an empty item list and keeps it until setSpendings first receives
     * data.
     */
    private val adapter: NoDelayItem = NoDelayItem(this).apply {
        items = arrayListOf()
    }

    override val config: PurchaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(screen.toolbar, true)
        screen.indicator.attachToPager(screen.pager)
        screen.pager.adapter = adapter

        // Observing with the activity as owner ties updates to its lifecycle. The adapter is
        // updated only while the activity is at least started, and the observer is removed on
        // destroy.
        config.purchaseLiveData.observe(this) {
            adapter.setSpendings(it)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
