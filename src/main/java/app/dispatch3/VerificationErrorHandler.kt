/*
 * Runs as a suspend block that asks the user provider for a new verification code and maps a
 * failed result's server error code to one of three reactions. Only case 2 changes the screen
 * state, by republishing the current validation state with an error dialog shown.
 */
package app.dispatch3

import app.availability3.AppContextHolder as AppContext
import app.ui.model.ProcessResult
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.data.error.ServerError
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server to send the verification code again and reports the outcome: a snackbar on success,
 * handling by error code otherwise.
 */
class VerificationErrorHandler(
    private val viewModel: PhoneVerificationViewModel,
    private val state: ValidateState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: ProcessResult = viewModel.userProvider.resendPhoneNumberVerification()
        if (result.isSuccess) {
            viewModel.postSnackbar(ActionOptions(2131886265))
        } else {
            // A non-null error that is not a ServerError makes this cast throw.
            val value = result.error as ServerError?
            val errorCode = value?.errorCode
            // Branch index of the error code, -1 when the server sent none
            val errorCase = if (errorCode == null) -1 else ErrorCodeMapping.SWITCH_MAP[errorCode.ordinal]
            // Case -1, which comes from a missing error code, falls to the default snackbar, as
            // does every index other than 1 and 2.
            when (errorCase) {
                1 -> viewModel.postSnackbar(ActionOptions(2131886262))
                2 -> {
                    val mutableStateFlow = viewModel.stateFlow
                    val message = AppContext.instance.getString(2131886264)
                    val actionLabel = AppContext.instance.getString(2131886263)
                    // The user, MSP details, formatted number and verification code carry over
                    // from the current state. The first string fills errorTitle and the second
                    // fills errorMessage, and any parameter not named here takes its constructor
                    // default.
                    val newState = ValidateState(
                        user = state.user,
                        mspHotline = state.mspHotline,
                        mspTitle = state.mspTitle,
                        formattedPhoneNumber = state.formattedPhoneNumber,
                        verificationCode = state.verificationCode,
                        isErrorDialogShowing = true,
                        errorTitle = message,
                        errorMessage = actionLabel,
                    )
                    mutableStateFlow.value = newState
                }
                else -> viewModel.showDefaultSnackbar()
            }
        }
    }
}
