package prefs

/** The app's default preferences, under the name the DI factories and the booking repository import. */
typealias SharedPrefs = app.prefs.SharedPrefs
