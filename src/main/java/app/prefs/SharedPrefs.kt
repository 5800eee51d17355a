package app.prefs

import android.content.SharedPreferences

/**
 * The app's default preferences (DI provider 18 builds it on "<package>_preferences"). Callers read and write
 * through [preferences]; [prefs] is the same object under the other name some callers use.
 */
class SharedPrefs(val preferences: SharedPreferences) {
    val prefs: SharedPreferences
        get() = preferences
}
