package app.ui8

import android.content.Intent
import app.geo.AutoCompleteSearchResult
import app.geo.toLatLng
import app.ui.event.StartActivity
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R

internal class LocationSelectionCoroutine(private val owner: LocationSearchViewModel) {
    suspend fun run() {
        // Loading is cleared on every path: after a missing location and after resolution.
        owner.loading.value = true
        val location = owner.refreshDeviceLocation(true)
        // Without a device location, the location error is shown and resolution is skipped.
        if (location == null) {
            owner.postSnackbar(ActionOptions(R.string.error_location))
            owner.loading.value = false
            return
        }
        val base = owner.resolveLocation(location)
        owner.loading.value = false
        // An unresolved location shows a snackbar with default options instead of navigating.
        if (base != null) {
            val result = AutoCompleteSearchResult(
                name = base.name,
                coordinate = toLatLng(base.coordinate),
                locationId = base.identifier,
                tspId = base.tspId,
                locationGroupId = base.locationGroupId,
                searchSession = owner.searchSession,
                queryText = owner.query,
            )
            val intent = Intent().apply {
                // LocationResultCoroutine uses the same key for the same result type.
                putExtra("extra_auto_complete_search_result", result)
            }
            owner.postNavigation(StartActivity(intent = intent))
        } else {
            owner.postSnackbar(ActionOptions())
        }
    }
}
