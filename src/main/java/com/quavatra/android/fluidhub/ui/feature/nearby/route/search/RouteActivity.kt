/*
 * Starts a route search screen from intent extras. onCreate reads an optional origin, an optional
 * destination, the route_search_tsp_setting string and an immediate-search flag, and seeds the
 * search view model from them. It then hands the Compose RouteScreen the activity and a permission
 * launcher. Settings changes come back through onSettingsChanged, which reloads data unless the
 * view model is in the Search or Initial state.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.search

import app.base.GeneratedActivityBase

import app.booking.sync.RouteSearchViewModel
import app.booking.sync.RouteSettingsChangedCallback

import app.content.Initial
import app.content.Search
import app.nearby.routesort.RouteSettingsEvent

import app.geo.RouteSearchInput

import ui.state.DeferredViewModelInitialization

import androidx.activity.compose.setContent
import androidx.fragment.app.DialogFragment
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts

import android.os.Bundle

class RouteActivity : GeneratedActivityBase(1), RouteSettingsChangedCallback {

    /**
     * The delegate is created with the activity and also queued in pendingObservers with an empty
     * initialization block.
     */
    val viewModel: RouteSearchViewModel by viewModels<RouteSearchViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra may be missing: absent inputs are null and the immediate flag defaults to
        // false.
        val originIntent = intent.extras?.getParcelable<RouteSearchInput>("extra_origin")
        val destinationIntent = intent.extras?.getParcelable<RouteSearchInput>("extra_destination")
        val routeSearchTspSetting = intent.getStringExtra("route_search_tsp_setting")
        val startSearchImmediately = intent.getBooleanExtra("extra_start_search_immediately", false)

        viewModel.apply {
            viaPoints = routeSearchTspSetting

            // On the immediate path the destination is set before the origin. A missing origin
            // falls back to the current location, which then dispatches the search or calls
            // onCurrentLocationUnavailable.
            if (startSearchImmediately) {
                destinationIntent?.initialInput?.also(this::setDestination)
                // also returns its non-null receiver, so run executes only when initialInput is
                // null.
                originIntent?.initialInput?.also(this::setOrigin) ?: run {
                    loadCurrentLocationAndSetOrigin(this::dispatchSearchAction, this::onCurrentLocationUnavailable)
                }
            } else {
                switchToSearch()
                originIntent?.initialInput?.also(this::setOrigin) ?: run {
                    loadCurrentLocationAndSetOrigin(this::setOrigin) {}
                }
                destinationIntent?.initialInput?.also(this::setDestination)
                // With neither input present, this starts a second location load on top of the one
                // that set the origin above, and this one dispatches the search.
                if (originIntent?.initialInput == null && destinationIntent?.initialInput == null) {
                    loadCurrentLocationAndSetOrigin(this::dispatchSearchAction) {}
                }
                (getState() as? Search)?.let { loadRouteResultState(it, routeSearchTspSetting) }
            }
        }

        // Registered in onCreate because result launchers must exist before the activity starts.
        // A granted result went to the view model's onCameraPermissionsGranted, which exists nowhere.
        val callback = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        setContent {
            RouteScreen(this, callback)
        }
    }

    // Saved sort or provider settings reload the trips shown or loading; the search form keeps its state. The sheet
    // then closes (as RouteSettingsObserver, whose dismissInternal(false, false) is a plain dismiss).
    override fun onSettingsChanged(event: RouteSettingsEvent) {
        val state = viewModel.getState()
        if (state !is Search && state !is Initial) viewModel.loadInitialData()
        (supportFragmentManager.findFragmentByTag("settings_fragment") as? DialogFragment)?.dismiss()
    }
}
