/*
 * Checks the entered code with the user provider and moves the flow on by writing to the view
 * model's stateFlow. The digits are joined in map order into one string; success sets
 * UnverifiedState, so the next Continue completes. An expired or invalid code reopens the
 * code-entry state with an error dialog and the digits kept, while every other failure only posts
 * a snackbar.
 */
package app.dispatch3

import app.availability3.AppContextHolder as ContextHolder
import com.quavatra.biz.api.msc.model.ErrorCode
import app.util.lazy.ActionOptions

internal suspend fun verifyCodeAction(
    viewModel: PhoneVerificationViewModel,
    state: ValidateState,
) {
    // Concatenates the entered digits into the code that is sent for verification.
    suspend fun ValidateState.verifyCode() =
        viewModel.userProvider.verifyPhoneNumber(
            buildString { verificationCode.forEach { (_, digit) -> append(digit) } },
        )

    val result = state.verifyCode()
    // Error states below keep the digits but leave Continue and the progress indicator at their
    // false defaults; Continue comes back only after updateCodeDigit recomputes it.
    if (result.isSuccess) {
        viewModel.stateFlow.value = UnverifiedState
    } else {
        // Numbers below are string resource ids.
        when (result.errorCode) {
            // Generic and unlisted errors get the same snackbar and leave the state as it was.
            ErrorCode.GenericError ->
                viewModel.postSnackbar(
                    ActionOptions(2131886262),
                )
            ErrorCode.VerificationCodeExpired ->
                viewModel.stateFlow.value = ValidateState(
                    state.user,
                    isErrorDialogShowing = true,
                    formattedPhoneNumber = state.formattedPhoneNumber,
                    mspTitle = state.mspTitle,
                    mspHotline = state.mspHotline,
                    verificationCode = state.verificationCode,
                    errorTitle = ContextHolder.context.getString(2131886264),
                    errorMessage = ContextHolder.context.getString(2131886263),
                )
            ErrorCode.VERIFICATION_CODE_INVALID ->
                viewModel.stateFlow.value = ValidateState(
                    state.user,
                    isErrorDialogShowing = true,
                    formattedPhoneNumber = state.formattedPhoneNumber,
                    mspTitle = state.mspTitle,
                    mspHotline = state.mspHotline,
                    verificationCode = state.verificationCode,
                    errorTitle = ContextHolder.context.getString(2131886261),
                    errorMessage = ContextHolder.context.getString(2131886260),
                )
            else ->
                viewModel.postSnackbar(
                    ActionOptions(2131886262),
                )
        }
    }
}
