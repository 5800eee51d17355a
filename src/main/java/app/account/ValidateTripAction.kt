/*
 * Checks whether the given trip id has logbook entries, running the onValid callback if so and
 * posting a default snackbar otherwise.
 */
package app.account

import app.util.lazy.ActionOptions

class ValidateTripAction(private val vm: LogbookViewModel, private val tripId: String, private val onValid: () -> Unit) {
    suspend fun run() {
        val resultFlow = vm.logbookProvider.hasLogBookEntries(listOf(tripId))
        val exists = resultFlow
        if (exists) {
            onValid.invoke()
        } else {
            vm.postSnackbar(ActionOptions())
        }
    }
}
