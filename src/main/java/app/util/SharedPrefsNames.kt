package app.util

/** The app's default preferences, under the name RoutePreferences imports. */
typealias SharedPrefs = app.prefs.SharedPrefs
