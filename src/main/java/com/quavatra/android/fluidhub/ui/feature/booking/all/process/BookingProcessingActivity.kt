/*
 * Runs a booking request and shows its progress or outcome as Compose content. On a fresh start
 * onCreate reads the product, payment method, note, cost center and title from the intent extras
 * and launches the fetch in the view model's scope. The back button is ignored while this screen
 * is shown.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.process

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.base.GeneratedActivityBase
import kotlinx.coroutines.launch
import booking.actions.BookingProcessingViewModel
import booking.actions.fetchBookingResult
import booking.actions.screenContent
import ui.state.DeferredViewModelInitialization

class BookingProcessingActivity : GeneratedActivityBase(18) {
    val viewModel: BookingProcessingViewModel by viewModels<BookingProcessingViewModel>().also {
        // The setup lambda is empty; it only registers the view model with the base class.
        pendingObservers.add(DeferredViewModelInitialization(it) { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product reference is required; without it the !! throws in onCreate.
        val productRef = intent.extras?.getString("product_ref")!!
        val paymentMethodRef = intent.extras?.getString("pm_ref")
        val note = intent.extras?.getString("note")
        val costCenterId = intent.extras?.getString("cost_center_id")
        val tspTitle = intent.extras?.getString("tsp_title")
        // Non-null after a configuration change, so a recreated activity does not send the booking
        // request again; the first request keeps running in viewModelScope.
        if (lastNonConfigurationInstance == null) with (viewModel) {
            viewModelScope.launch {
                fetchBookingResult(
                    productRef = productRef,
                    costCenterId = costCenterId,
                    note = note,
                    paymentRef = paymentMethodRef,
                    productTitle = tspTitle
                )
            }
        }
        // Nothing is drawn while the view model's state is null.
        setContent(content = screenContent())
    }

    /**
     * Left empty so back presses cannot leave the screen while the booking runs.
     */
    override fun onBackPressed() {
    }

    companion object {
        const val requestCode = 0
    }
}
