/*
 * Deletes one recurring ride by id through the view model's provider, cast to
 * RideSharingRepository2, and selects that id with the given role only when the deletion reports
 * success.
 */
package app.ridesharing2

import app.favorites.RideSharingRepository2

internal class ClearCachedItem(
    private val callback: RideRole,
    private val viewModel: RideSharingViewModel,
    private val itemId: String,
) {

    suspend operator fun invoke() {
        val success = (viewModel.rideSharingProvider as RideSharingRepository2).deleteRecurringRide(id = itemId)
        if (success) {
            viewModel.select(itemId, type = callback)
        }
    }

}
