package com.quavatra.android.fluidhub.coupons

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.GeneratedActivityBase
import app.community.CouponsListNavigation
import app.community.CouponsViewModel
import app.theme5.ButtonStyle
import ui.state.DeferredViewModelInitialization

class CouponsListActivity : GeneratedActivityBase(3) {

    override fun statusBarTheme(): ButtonStyle =
        ButtonStyle.FACELIFT

    // The lazy view model is registered with the base activity before first use
    private val viewModel by viewModels<CouponsViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it, CouponsListNavigation(1)))
    }

    /** The view model, for the coupon screens' routes and coroutines. */
    @JvmName("couponsViewModel")
    fun getViewModel(): CouponsViewModel = viewModel

    /** The view model, for the screen's flow collectors. */
    fun resolveViewModel(): CouponsViewModel = viewModel

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val term = intent.extras?.getString("extra_term")
        // Bundle.getInt returns 0 for a missing key, so balance is null only when the intent has
        // no extras at all.
        val balance = intent.extras?.getInt("extra_balance")
        // Only the community id is required. When "extra_community_id" is missing, or there are no
        // extras at all, the activity finishes without setting any content.
        intent.extras?.getString("extra_community_id")?.also { communityId ->
            setContent {
                CouponsListScreen(
                    viewModel = viewModel,
                    communityId = communityId,
                    balance = balance,
                    term = term
                )
            }
        } ?: run {
            finish()
        }
    }
}
