package com.quavatra.android.fluidhub.ui.feature.nearby.route.search

import app.nearby.routesort.RouteSettingsEvent

/**
 * The host of the route sort-settings sheet (RouteSortSettingsFragment): told when the sheet saves its settings, so it
 * can search again with them.
 */
interface RouteSettingsChangedCallback {
    fun onSettingsChanged(event: RouteSettingsEvent)
}
