package app.trip3

/** The situation-detail fragment's name for [app.screens.ScreenType]. */
typealias TripScreen = app.screens.ScreenType
