package preferences

/** The app's default preferences, under the name BaseApplication imports. */
typealias SharedPrefs = app.prefs.SharedPrefs
