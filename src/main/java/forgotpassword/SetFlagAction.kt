/*
 * Emits true into the view model's events flow; the emit call may suspend.
 */
package forgotpassword

private class SetFlagAction(
    private val viewModel: ForgotPasswordViewModel,
) {
    suspend operator fun invoke() {
        viewModel.events.emit(true)
    }
}
