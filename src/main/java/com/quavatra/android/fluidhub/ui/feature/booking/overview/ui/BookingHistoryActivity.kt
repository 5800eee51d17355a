/*
 * Hosts the booking history Compose screen on a BookingTicketViewModel, with close wired to finish
 * and item opening wired to the inherited navigateTo.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.overview.ui

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.booking.detail.BookingTicketViewModel
import ui.state.DeferredViewModelInitialization
import app.theme5.ButtonStyle
import app.theme4.ThemedActivity

@AndroidEntryPoint
class BookingHistoryActivity : GeneratedActivityBase(28) {
    // Registered with the base activity alongside its lazy delegate
    private val viewModel by viewModels<BookingTicketViewModel>().also {
        // The lazy delegate is registered with the base activity before the view model is first
        // read, and the lambda hands the view model over unchanged.
        pendingObservers.add(DeferredViewModelInitialization(it) { vm -> vm })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BookingHistoryScreen(
                viewModel = viewModel,
                onClose = this::finish,
                onOpen = this::navigateTo
            )
        }
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT
}
