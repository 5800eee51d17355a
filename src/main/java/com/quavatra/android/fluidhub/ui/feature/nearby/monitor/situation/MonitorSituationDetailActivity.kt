/*
 * Shows the details of a single situation. handleIntent resolves it from a cache-key extra into
 * situation, and onCreate sets up the toolbar with up navigation and hands that value to the
 * layout binding through setDto.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import app.booking4.BaseScreenActivity
import cache.resolveRawKey
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.ToolbarBinding
import app.geo.SituationDto
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import viewmodel.ViewModelBase

@AndroidEntryPoint
class MonitorSituationDetailActivity : BaseScreenActivity(18) {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.monitor_situation_detail_activity

    private val viewModel by viewModels<ViewModelBase>().also {
        // The view model is registered for deferred initialization with an empty block, so no
        // setup of this screen's own runs when it fires.
        deferredViewModelInitializations.add(DeferredViewModelInitialization(it) { })
    }
    override val config: BaseViewModel? get() = viewModel
    var situation: SituationDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity app bar
        setSupportActionBar(((binding as ToolbarBinding).toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (binding as ToolbarBinding).setDto(situation)
    }

    override fun handleIntent(intent: Intent) {
        // A missing extras bundle or key leaves situation null, and onCreate then passes null to
        // setDto.
        this.situation = intent.extras?.get("situation")?.resolveRawKey<SituationDto>()
    }
}
