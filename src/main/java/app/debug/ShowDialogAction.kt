/*
 * One callable type serves two roles, chosen by kind. Kind 0 navigates to Logout through the
 * dispatcher. Any other kind shows a one-button dialog about the Sentry test exception. That
 * dialog's callback is a new kind-0 instance sharing the same dispatcher, so whenever the dialog
 * runs its callback, the app navigates to Logout.
 */
package app.debug
import com.quavatra.android.fluidhub.R

import androidx.fragment.app.FragmentManager
import app.availability3.AppHelpers
import app.resultdialog.ResultDialogOptions
import app.resources.ResourceStrings
import app.ui.event.Logout
import app.ui4.DialogHelper

internal class ShowDialogAction(
    private val launcher: NavigationDispatcher,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> launcher.navigate(Logout)
            else -> {
                val manager: FragmentManager = launcher.activity.supportFragmentManager
                // Title and secondary text are null and only an OK label is set; request code 501
                // identifies this dialog.
                val options = ResultDialogOptions(
                    title = null,
                    message = AppHelpers.getString(ResourceStrings.resources, R.string.sentry_crashed_test_exception, "getString(...)"),
                    primaryText = AppHelpers.getString(ResourceStrings.resources, app.resources.R.string.common_dialog_ok, "getString(...)"),
                    secondaryText = null,
                    requestCode = 501
                )
                DialogHelper.showOptionsDialog(
                    manager = manager,
                    options = options,
                    callback = ShowDialogAction(launcher, 0)
                )
            }
        }
    }
}
