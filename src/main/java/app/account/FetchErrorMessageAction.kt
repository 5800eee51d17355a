/*
 * Asks the logbook provider for an error message without ids and shows it as a navigation message,
 * or posts a default snackbar when none comes back.
 */
package app.account

import app.ui.event.ShowMessage
import app.util.lazy.ActionOptions

class FetchErrorMessageAction(private val vm: LogbookViewModel) {
    suspend fun run() {
        val errorMessageFlow = vm.logbookProvider.getErrorMessage(null)
        val msg = errorMessageFlow
        if (msg != null) vm.postNavigation(ShowMessage(msg)) else vm.postSnackbar(ActionOptions())
    }
}
