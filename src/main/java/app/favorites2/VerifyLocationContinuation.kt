/*
 * Deletes the selected favorite, shows a success or failure message, and then switches the mode to
 * RESULT.
 */
package app.favorites2
import com.quavatra.android.fluidhub.R

import app.favorites.model.ManageFavoriteMode

internal suspend fun LocationSearchViewModel.verifyLocation() {
    // Requires selectedTitle to be set; otherwise the !! throws a NullPointerException before
    // anything is deleted.
    val success = favoriteLocationsProvider.deleteFavoriteLocation(selectedTitle!!)
    val message = if (success) R.string.manage_favorite_someMessage else R.string.manage_favorite_someMessage_2
    showMessage(message, !success, success)
    mutableModeState.value = ManageFavoriteMode.RESULT
}
