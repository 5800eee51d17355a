/*
 * Hosts the vehicle unlock Compose screen for a booking and builds it only when the intent carries
 * a bookingId. Without one, the activity finishes. The BookingViewModel delegate is kept as a
 * public field and registered with the base activity before use.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ui.state.DeferredViewModelInitialization
import app.theme5.ButtonStyle
import app.theme4.ThemedActivity
import app.booking2.BookingViewModel

@AndroidEntryPoint
class UnlockVehicleActivity : GeneratedActivityBase(32) {

    // Registered with the base activity alongside its lazy delegate
    val viewModelDelegate = viewModels<BookingViewModel>().also {
        // The identity lambda hands the BookingViewModel to the base activity unchanged.
        pendingObservers.add(DeferredViewModelInitialization(it) { vm -> vm })
    }
    private val viewModel: BookingViewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extras or bookingId are missing, the let chain yields null and the elvis branch
        // finishes the activity. tspId may be null.
        intent.extras?.let { bundle ->
            bundle.getString("bookingId")?.let { id ->
                val tspId = intent.extras?.getString("tspId")
                setContent {
                    ComposableContent(
                        onClose = this::finish,
                        bookingId = id,
                        tspId = tspId
                    )
                }
            }
        } ?: run { finish() }
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT
}
