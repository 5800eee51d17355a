/*
 * Handles a current-location pick. It raises the loading flag, asks the view model for a fresh
 * device location, resolves that to a place, and posts the place as an AutoCompleteSearchResult
 * inside a StartActivity intent. Every exit lowers the loading flag. A missing device location
 * shows the error_location snackbar, and an unresolved place shows a snackbar built from default
 * ActionOptions.
 */
package app.ui8

import android.content.Intent
import app.geo.AutoCompleteSearchResult
import app.model.LatLng2
import app.ui.event.StartActivity
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R

internal class LocationSelectionCoroutine(private val owner: LocationSearchViewModel) {
    suspend fun run() {
        owner.loadingState.value = true
        // Passes true here, where FlagRefreshCoroutine passes false; a null result ends the flow
        // early.
        val location = owner.refreshDeviceLocation(true)
        if (location == null) {
            owner.postSnackbar(ActionOptions(R.string.error_location))
            owner.loadingState.value = false
            return
        }
        val base = owner.resolveLocation(location)
        owner.loadingState.value = false
        if (base != null) {
            val result = AutoCompleteSearchResult(
                name = base.name,
                coordinate = LatLng2(base.coordinate.latitude, base.coordinate.longitude),
                locationIdentifier = base.identifier,
                tspId = base.tspId,
                locationGroupId = base.locationGroupId,
                type = owner.pendingRequest,
                searchSessionId = owner.searchSession,
            )
            val intent = Intent().apply {
                putExtra("extra_auto_complete_search_result", result)
            }
            owner.postNavigation(StartActivity(intent))
        } else {
            owner.postSnackbar(ActionOptions())
        }
    }
}
