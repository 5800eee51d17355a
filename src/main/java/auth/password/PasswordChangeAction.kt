package auth.password

import app.account2.UserRepository
import app.store3.DataSource
import app.ui.event.StartActivity

internal suspend fun passwordChangeAction(
    viewModel: PasswordViewModel,
    oldPassword: String,
    newPassword: String
) {
    // The cast throws ClassCastException if userProvider is not a UserRepository. The email may be
    // null when the remote query returns nothing.
    val remoteData = (viewModel.userProvider as UserRepository).queryUserAccount(DataSource.Remote)
    val emailText = remoteData?.userData?.email
    // A new password equal to the old one is rejected before the validator is asked.
    if (oldPassword != newPassword && viewModel.passwordChecker.isPasswordValid(
            newPassword,
            emailText
        )
    ) {
        // Both outcomes clear the running flag; a success closes the screen (StartActivity), an
        // error stays on the form and shows the generic snackbar.
        viewModel.authService.accountProvider.changePassword(oldPassword, newPassword)
            .handle(
                handleError = {
                    viewModel.setActionRunning(false)
                    viewModel.showDefaultSnackbar()
                },
                handleStateLoaded = {
                    viewModel.setActionRunning(false)
                    viewModel.postNavigation(StartActivity())
                }
            )
    } else {
        viewModel.onPasswordRejected()
    }
}
