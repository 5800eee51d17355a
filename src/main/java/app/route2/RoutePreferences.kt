/*
 * Reads route settings from shared preferences and falls back to the flavor configuration when a
 * value is missing or not allowed.
 */
package app.route2

import android.content.SharedPreferences
import app.billing.result.RouteSettingsProvider
import app.msc.service.WalkSpeed
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import com.quavatra.android.fluidhub.common.config.parse
import app.util.SharedPrefs

class RoutePreferences(
    override val sharedPrefs: SharedPrefs
) : RouteSettingsProvider {
    private val sharedPreferences: SharedPreferences get() = sharedPrefs.prefs

    /**
     * A stored mode is used only if it parses and the current flavor enables it; otherwise,
     * including when nothing is stored, the flavor's defaultSortBy applies.
     */
    override val routeSortMode: RouteSortMode
        get() = sharedPreferences.getString("routeSortBy_1_0_22", null)
            ?.let { RouteSortMode.parse(it) }
            .takeIf { it != null && it in FlavorConfig.get().route.enabledSortModes }
            ?: FlavorConfig.get().route.defaultSortBy

    /**
     * With nothing stored, the MEDIUM value is matched, giving MEDIUM; an unrecognized stored
     * string yields null.
     */
    override val walkingSpeed: WalkSpeed?
        get() = when (sharedPreferences.getString("walking_speed", null)
            ?: WalkSpeed.MEDIUM.value) {
            WalkSpeed.SLOW.value -> WalkSpeed.SLOW
            WalkSpeed.MEDIUM.value -> WalkSpeed.MEDIUM
            WalkSpeed.FAST.value -> WalkSpeed.FAST
            else -> null
        }
}
