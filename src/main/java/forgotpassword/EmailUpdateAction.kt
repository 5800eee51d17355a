/*
 * Sets the email in the view model's view state through update, which applies the change
 * atomically and keeps the other fields as they were via copy.
 */
package forgotpassword

import kotlinx.coroutines.flow.update

private class EmailUpdateAction(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
) {
    suspend operator fun invoke() {
        viewModel.viewState.update { viewStateCandidate ->
            viewStateCandidate.copy(
                email = email,
            )
        }
    }
}
