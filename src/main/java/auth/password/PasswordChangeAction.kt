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
        // Both outcomes clear the running flag; only an error also navigates to StartActivity.
        viewModel.authService.accountProvider.changePassword(oldPassword, newPassword)
            .handle(
                handleError = {
                    viewModel.setActionRunning(false)
                    viewModel.postNavigation(StartActivity())
                },
                handleStateLoaded = {
                    viewModel.setActionRunning(false)
                }
            )
    } else {
        viewModel.onPasswordRejected()
    }
}
