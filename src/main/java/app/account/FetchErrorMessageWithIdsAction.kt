/*
 * Fetches an error message for the currently selected tags and shows it as a navigation message,
 * or posts a default snackbar when the provider returns null.
 */
package app.account

import app.ui.event.ShowMessage
import app.util.lazy.ActionOptions

class FetchErrorMessageWithIdsAction(private val vm: LogbookViewModel) {
    suspend fun run() {
        val ids = vm.selectedTags.value
        val errorMessageFlow = vm.logbookProvider.getErrorMessage(ids)
        val msg = errorMessageFlow
        if (msg != null) vm.postNavigation(ShowMessage(msg)) else vm.postSnackbar(ActionOptions())
    }
}
