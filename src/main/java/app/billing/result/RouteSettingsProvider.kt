package app.billing.result

import app.msc.service.WalkSpeed
import app.prefs.SharedPrefs
import com.quavatra.android.fluidhub.common.config.RouteSortMode

/**
 * The user's route-search settings (DI provider 17 binds app.route2.RoutePreferences), kept in the app's default
 * preferences: sort order, walking speed and, under "max_changes", the maximum number of changes.
 */
interface RouteSettingsProvider {
    /** The preferences the settings are kept in. */
    val sharedPrefs: SharedPrefs

    /** The chosen sort order, or the flavor's default when none (or one not enabled) is stored. */
    val routeSortMode: RouteSortMode

    /** The chosen walking speed (MEDIUM when none is stored). */
    val walkingSpeed: WalkSpeed?

    /**
     * The walking speeds the route settings offer to choose from (the route-sort sheet's walking-speed options:
     * RouteSettingsViewModel's list, which the sheet pairs with their labels): every [WalkSpeed].
     */
    fun getRoutes(): List<WalkSpeed> = WalkSpeed.values().toList()
}
