package details

/** The trip-detail screens' name for [app.screens.ScreenType]. */
typealias TripScreen = app.screens.ScreenType
