/*
 * Deletes the search agent and emits on deletedFlow only on success.
 */
package app.ridesharing4

suspend fun TripSettingsViewModel.confirmRideExistsAction(recurringRideId: String) {
    val result =
        rideSharingProvider.deleteSearchAgent(recurringRideId)

    if (result) {
        deletedFlow.send(Unit)
    }
}
