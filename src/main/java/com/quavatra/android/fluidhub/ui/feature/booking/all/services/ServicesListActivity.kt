/*
 * Shows the ServicesList Compose screen on a TspViewModel, and closing that screen finishes the
 * activity.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.services

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ui.state.DeferredViewModelInitialization
import app.theme4.ThemedActivity
import app.tsp.viewmodel.TspViewModel

@AndroidEntryPoint
class ServicesListActivity : GeneratedActivityBase(45) {
    // Registered with the base activity alongside its lazy delegate
    private val viewModel: TspViewModel by viewModels<TspViewModel>().also {
        // The lazy delegate is registered with the base activity's pendingObservers before the
        // view model is first read, and the identity lambda passes the view model through
        // unchanged.
        pendingObservers.add(DeferredViewModelInitialization(it) { vm -> vm })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ServicesList(vm = viewModel, onClose = this::finish)
        }
    }
}
