/*
 * Completes a search by turning the chosen SearchItem into an AutoCompleteSearchResult and posting
 * a StartActivity navigation that carries it as an intent extra. When clearSearch is set, it first
 * calls clear on the address search DAO with the item's ids and name. It then lowers the loading
 * flag before building the result.
 */
package app.ui8

import android.content.Intent
import app.geo.AutoCompleteSearchResult
import app.locations.SearchItem
import app.store.clear
import app.ui.event.StartActivity

internal class LocationResultCoroutine(private val clearSearch: Boolean, private val owner: LocationSearchViewModel, private val item: SearchItem) {
    suspend fun run() {
        if (clearSearch) {
            val store = owner.database.getAddressSearchDao()
            store.clear(item.locationId, item.name, item.tspId, item.locationGroupId)
        }
        owner.loadingState.value = false
        // The result carries the ids, the name and the place's position (filters by distance read it).
        val result = AutoCompleteSearchResult(
            name = item.name,
            coordinate = owner.locationProvider.positionOf(item.locationId),
            locationIdentifier = item.locationId,
            tspId = item.tspId,
            locationGroupId = item.locationGroupId,
            type = owner.pendingRequest,
            searchSessionId = owner.searchSession,
        )
        // LocationSelectionCoroutine uses the same extra key, so both paths deliver their result
        // the same way.
        val intent = Intent().apply {
            putExtra("extra_auto_complete_search_result", result)
        }
        owner.postNavigation(StartActivity(intent))
    }
}
