/*
 * Checks whether the view model's selected tags have logbook entries; if so runs the confirm
 * callback and then clears the selection, otherwise posts a snackbar.
 */
package app.account

import app.util.lazy.ActionOptions

class ConfirmTripAction(private val vm: LogbookViewModel, private val onConfirmed: () -> Unit) {
    suspend fun run() {
        val resultFlow = vm.logbookProvider.hasLogBookEntries(vm.selectedTags.value)
        val exists = resultFlow
        if (exists) {
            onConfirmed.invoke()
            vm.clearSelection()
        } else {
            vm.postSnackbar(ActionOptions())
        }
    }
}
