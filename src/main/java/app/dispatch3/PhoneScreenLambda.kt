/*
 * Wraps the verification screen's state renderer so each view model action is forwarded as a
 * callback, and the current value of the observed state is read on every composition. The two
 * branches differ only in the completion callback.
 */
package app.dispatch3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Screen content bound to the view model. [kind] 0 hands [onCompleted] straight to the state
 * renderer; any other kind lets the view model finish the verification first.
 */
class PhoneScreenLambda(
    private val viewModel: PhoneVerificationViewModel,
    private val state: State<PhoneVerificationState>,
    private val onCompleted: () -> Unit,
    private val kind: Int
) {

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Arguments are positional, so the handlers match their slots by order, not by
                // name: for example callSupport fills the slot named onVerificationComplete, and
                // hideDialog fills the slot named onDropdownClicked.
                PhoneVerificationScreen.renderVerificationState(
                    state.value,
                    viewModel.phoneFormatter,
                    onCompleted,
                    { picker -> viewModel.showCountryPicker(picker) },
                    { phone -> viewModel.onPhoneNumberChanged(phone) },
                    { viewModel.revertToPhoneNumberEdit() },
                    { viewModel.onResendCodeClicked() },
                    { viewModel.callSupport() },
                    { index, code -> viewModel.updateVerificationCode(index, code) },
                    { viewModel.hideDialog() }
                )
            }
            else -> {
                // Here the completion slot gets a lambda that calls onVerificationCompleted with
                // onCompleted, so the caller's callback is handed to the view model instead of
                // being called directly.
                PhoneVerificationScreen.renderVerificationState(
                    state.value,
                    viewModel.phoneFormatter,
                    { viewModel.onVerificationCompleted(onCompleted) },
                    { picker -> viewModel.showCountryPicker(picker) },
                    { phone -> viewModel.onPhoneNumberChanged(phone) },
                    { viewModel.revertToPhoneNumberEdit() },
                    { viewModel.onResendCodeClicked() },
                    { viewModel.callSupport() },
                    { index, code -> viewModel.updateVerificationCode(index, code) },
                    { viewModel.hideDialog() }
                )
            }
        }
    }
}
