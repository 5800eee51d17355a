package app.prefs

import android.content.SharedPreferences

/**
 * The app's default preferences (DI provider 18 builds it on "<package>_preferences"). Callers read and write
 * through [preferences]; [prefs] is the same object under the other name some callers use.
 */
class SharedPrefs(val preferences: SharedPreferences) {
    val prefs: SharedPreferences
        get() = preferences

    /** Stores the route sort order (a RouteSortMode's value) where RoutePreferences reads it. */
    fun updateRouteSortBy(sortBy: String) {
        preferences.edit().putString("routeSortBy_1_0_22", sortBy).apply()
    }

    /** Stores the walking speed (a WalkSpeed's value) where RoutePreferences reads it. */
    fun updateWalkingSpeed(walkingSpeed: String) {
        preferences.edit().putString("walking_speed", walkingSpeed).apply()
    }

    /** Stores the maximum number of changes a route search asks for, where the route search reads it. */
    fun updateMaxChanges(maxChanges: Int) {
        preferences.edit().putInt("max_changes", maxChanges).apply()
    }
}
