/*
 * Calls the callback once for each value collected from the view model's events.
 */
package forgotpassword

private class DelayedAction(
    private val viewModel: ForgotPasswordViewModel,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.events.collect { callback() }
    }
}
