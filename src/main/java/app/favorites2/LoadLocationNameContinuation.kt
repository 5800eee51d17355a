/*
 * Looks up a location's name and stores it with the id in the search state; a null id changes
 * nothing, and a missing name becomes an empty string.
 */
package app.favorites2

internal suspend fun LocationSearchViewModel.loadLocationName(locationId: String?) {
    if (locationId == null) return
    val locationName = fetchWithCachePolicy(locationDetailsProvider, locationId)?.name
    updateSearchState(locationName.orEmpty(), locationId)
}
