/*
 * Shows a payment detail screen with two price lists for one booking's effective costs.
 * handleIntent reads the costs from the intent, and the deferred view model setup then hands them
 * to LegViewModel.init, finishing the activity if init returns false. The same setup observes the
 * view model's cost items and payment items. onCreate wires the toolbar with an up button and
 * gives each list its layout manager and adapter.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail

import app.payment3.PaymentPriceListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ActionListBinding
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import app.context.LegViewModel
import app.context.PaymentDetailListObserver
import decoration.SpacingDecoration
import app.booking4.BaseScreenActivity
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import util.getObject

class PaymentDetailActivity : BaseScreenActivity(6) {
    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    private val screen: ActionListBinding
        get() = binding as ActionListBinding

    override val config: LegViewModel by viewModels<LegViewModel>().also {
        // The lambda reads effectiveCosts when it runs, not when it is registered. effectiveCosts
        // stays null until handleIntent sets it; without it the activity finishes.
        deferredInitializations.add(DeferredViewModelInitialization(it) { viewModel ->
            if (!viewModel.init(effectiveCosts)) finish()
            viewModel.costItems.observe(this, PaymentDetailListObserver(this, 0))
            viewModel.paymentItems.observe(this, PaymentDetailListObserver(this, 1))
        })
    }
    /**
     * Neither adapter is filled in this class; both start empty.
     */
    val paymentAdapter = PaymentPriceListAdapter()
    val detailAdapter = PaymentPriceListAdapter()
    var effectiveCosts: EffectiveCostsDetails? = null

    override val layoutId: Int get() = R.layout.action_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(screen.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The second list shows paymentAdapter and the first list shows detailAdapter.
        screen.secondList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentAdapter
        }
        screen.firstList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = detailAdapter
            // Only the first list gets spacing; onCreate runs once per activity instance, so the
            // decoration is added once.
            addItemDecoration(SpacingDecoration(4))
        }
    }

    override fun handleIntent(intent: Intent) {
        // If the extra is absent, effectiveCosts stays null and the view model's init receives
        // null.
        effectiveCosts = intent.extras?.get("effective_costs")?.getObject()
    }
}
