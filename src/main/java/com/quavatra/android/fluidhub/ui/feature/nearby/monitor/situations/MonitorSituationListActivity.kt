/*
 * Lists the situations passed in the intent. handleIntent reads them as a parcelable array list.
 * When a list arrived, onCreate sets up the toolbar and a vertical recycler view that shows it
 * through a DtoListAdapter with the journey item decoration. Without a list, the activity
 * finishes.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations

import app.adapter.list.DtoListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import app.geo.SituationDto as Situation
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.ToolbarListBinding
import app.journey.list.JourneyItemDecoration
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import viewmodel.ViewModelBase

@AndroidEntryPoint
class MonitorSituationListActivity : BaseScreenActivity(10) {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.monitor_situation_list_activity

    private val viewModel by viewModels<ViewModelBase>().also {
        deferredViewModelInitializations.add(DeferredViewModelInitialization(it) { })
    }
    override val config: BaseViewModel? get() = viewModel
    var situations: ArrayList<Situation>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity app bar
        setSupportActionBar(((binding as ToolbarListBinding).toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // run executes only for a non-null list, so inside it this@run is that list, which becomes
        // the adapter's items.
        situations?.run {
            val adapter = DtoListAdapter().apply { items = this@run }
            (binding as ToolbarListBinding).list.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                val decorator = JourneyItemDecoration(context)
                addItemDecoration(decorator)
            }
        }

        // With no list there is nothing to show and the screen closes; an empty but present list
        // still shows an empty recycler view.
        situations ?: run {
            finish()
        }
    }

    override fun handleIntent(intent: Intent) {
        // This returns null when the extra is missing, and that makes onCreate finish the
        // activity.
        situations = intent.getParcelableArrayListExtra("situations")
    }
}
