/*
 * Shows a journey as a map fragment above a list. onCreate reuses the map fragment restored after
 * recreation or adds a new one built from JourneyMapConfig, then sets up the toolbar with up
 * navigation and the list's layout manager, adapter and decoration. The view model is queued for
 * deferred initialization, where a JourneyDetailHandler is applied to it. Once the map's marker
 * cache reports the map ready, the view model is asked to show the journey. handleIntent fills
 * timetable from a cache-key extra.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.monitor.journey

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking4.BaseScreenActivity
import cache.resolveRawKey
import com.quavatra.android.fluidhub.R
import app.map5.mapConfigFor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.BaseMonitorLayoutBinding
import app.journey.stops.JourneyDetailViewModel
import app.journey.list.JourneyItemDecoration
import app.journey.list.JourneyListAdapter
import app.journey.stops.JourneyDetailHandler
import map.JourneyMapConfig
import app.map5.TripMapFragment
import app.geo.JourneyInfo
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class JourneyDetailActivity : BaseScreenActivity(9) {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.activity_app_bar_list

    private val viewModel by viewModels<JourneyDetailViewModel>().also {
        deferredViewModelInitializations.add(DeferredViewModelInitialization(it) { journeyViewModel ->
            JourneyDetailHandler(this, 0)(journeyViewModel)
        })
    }
    override val config: BaseViewModel? get() = viewModel

    var timetable: JourneyInfo? = null
    private var contentFragment: TripMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // map
        val f = supportFragmentManager
        // The lookup runs only when recreating from saved state, because the fragment manager has
        // then already re-added the old map fragment; adding a new one as well would put two maps
        // in the container.
        val restoredMapFragment = savedInstanceState?.let {
            f.findFragmentById((binding as BaseMonitorLayoutBinding).container.id) as? TripMapFragment
        }
        val mapFragment = restoredMapFragment ?: TripMapFragment()
        // Arguments are set only on a new fragment; a restored one keeps the config it was saved
        // with.
        if (restoredMapFragment == null) mapFragment.arguments =
            Bundle().apply { putParcelable("extra_config", mapConfigFor(JourneyMapConfig)) }
        contentFragment = mapFragment

        // If markerCache is null, no callback is set, so nothing here asks the view model to show
        // the journey.
        mapFragment.markerCache?.onMapReady = { viewModel.showJourney(mapFragment) }
        if (restoredMapFragment == null) f.beginTransaction()
            .add((binding as BaseMonitorLayoutBinding).container.id, mapFragment, null).commit()

        // activity app bar
        setSupportActionBar((binding as BaseMonitorLayoutBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Passing null restores the theme's default up indicator.
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.show()

        // list
        (binding as BaseMonitorLayoutBinding).apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            val decoration = JourneyItemDecoration()
            decoration.drawable = adapter
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * These initializers run at construction, before onCreate, so both objects exist when onCreate
     * attaches them to the recycler view.
     */
    val adapter = JourneyListAdapter()
    val layoutManager = LinearLayoutManager(this)

    override fun handleIntent(intent: Intent) {
        this.timetable = intent.extras?.get("timetable_cache_key")?.resolveRawKey<JourneyInfo>()
    }
}
