/*
 * Saves the edited favorite, adding a new one when no title is selected and otherwise updating the
 * selected one.
 */
package app.favorites2

internal suspend fun LocationSearchViewModel.saveLocation() {
    val vmLocal = this
    if (selectedTitle == null) {
        addFavoriteLocation(currentTitle, searchQuery, vmLocal)
    } else {
        // The new query takes precedence; without one, the selected favorite's own location id is
        // kept.
        val locationId = searchQuery ?: selectedLocation?.locationId
        val isRemovalOrEdit = selectedTitle
        updateFavoriteLocation(vmLocal, isRemovalOrEdit!!, currentTitle, locationId)
    }
}
