package app.booking.sync

/** RouteActivity names the sort-settings sheet's host interface from this package. */
typealias RouteSettingsChangedCallback =
    com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteSettingsChangedCallback
