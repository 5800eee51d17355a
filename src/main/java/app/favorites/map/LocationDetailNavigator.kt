/*
 * Opens the location detail screen for the current location id, URL-encoding the id as UTF-8 so it
 * can sit in the route's query string; without an id nothing happens.
 */
package app.favorites.map

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.location.LocationId
import java.net.URLEncoder

class LocationDetailNavigator(
    private val locationIdState: State<LocationId?>,
    private val navigator: NavController,
) {

    suspend operator fun invoke() {
        val id = locationIdState.value?.id
        if (id != null) {
            val encoded = try {
                URLEncoder.encode(id, "UTF-8")
            } catch (_: Exception) { null }
            navigator.navigate(
                "location_detail?id=$encoded",
                AppNavigationDefaults.NAV_OPTIONS,
            )
        }
    }
}
