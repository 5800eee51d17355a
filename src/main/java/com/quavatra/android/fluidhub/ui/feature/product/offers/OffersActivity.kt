/*
 * Opens the offers screen for a trip received through the shared object cache, together with the
 * integer list under product_refs, and finishes at once when no trip is received.
 */
package com.quavatra.android.fluidhub.ui.feature.product.offers

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quavatra.biz.api.msc.model.Trip
import app.base.GeneratedActivityBase as BaseComposeActivity
import app.trip.overview.TripOverviewViewModel
import app.shared.util.SharedHelpers

class OffersActivity : BaseComposeActivity(10) {

    companion object {
        private const val EXTRA_TRIP = "trip_offers_cache_key"
        private const val EXTRA_ITEMS = "product_refs"
    }

    val viewModelLazy = viewModels<TripOverviewViewModel>()

    val viewModel: TripOverviewViewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val trip = intent.extras?.get(EXTRA_TRIP)?.let { SharedHelpers.getReceivedObject(it) as Trip? }

        // A missing list becomes empty rather than null.
        val offered = intent.getIntegerArrayListExtra(EXTRA_ITEMS) ?: emptyList()

        if(trip != null) {
            viewModel.trip = trip
            viewModel.items = offered
            // The trip and items are stored on the view model before refresh runs with the same
            // values.
            viewModel.refresh(trip, offered, true)

            setContent {
                OffersScreen()
            }
        } else {
            finish()
        }
    }

}
