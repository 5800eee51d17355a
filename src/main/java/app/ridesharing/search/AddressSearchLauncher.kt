package app.ridesharing.search

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.booking3.BookingUtils
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint

/**
 * The address search's launcher, shared by the ride search filter, the ride creation form and the search-agent editor:
 * a picked address comes back as an endpoint (a result without a type is the origin; a missing coordinate stays null).
 */
@Composable
fun rememberAddressSearch(onPicked: (RouteSearchEndpoint) -> Unit): ActivityResultLauncher<Intent> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.extras?.get("extra_auto_complete_search_result") as? AutoCompleteSearchResult
        if (result.resultCode == Activity.RESULT_OK && picked != null) {
            onPicked(
                RouteSearchEndpoint(
                    picked.type ?: Endpoint.ORIGIN, picked.name, picked.locationIdentifier,
                    picked.coordinate?.let(BookingUtils::toNormalizedCoordinate),
                )
            )
        }
    }
