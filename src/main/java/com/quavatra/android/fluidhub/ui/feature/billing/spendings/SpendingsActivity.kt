package com.quavatra.android.fluidhub.ui.feature.billing.spendings

import android.os.Bundle
import app.purchase.PurchaseViewModel
import com.quavatra.android.fluidhub.R
import databinding.LayoutHostActivityBinding
import pager.NoDelayItem
import app.booking4.BaseScreenActivity

class SpendingsActivity : BaseScreenActivity<PurchaseViewModel, LayoutHostActivityBinding>(12) {
    override val layoutId = R.layout.layout_trial_overview_slider_view

    /**
     * The adapter starts with an empty list so the pager has one before the first purchase data
     * arrives.
     */
    private val adapter: NoDelayItem = NoDelayItem(this).apply {
        items = arrayListOf()
    }

    override val config: PurchaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.ftHubToolbar, showNavButton = true)
        binding.indicator.attachToPager(binding.pager)
        binding.pager.adapter = adapter

        // Updates are tied to this activity's lifecycle and stop once it is destroyed.
        config.purchaseLiveData.observe(this) {
            adapter.setSpendings(it)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
