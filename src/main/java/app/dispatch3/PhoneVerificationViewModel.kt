/*
 * Runs the phone verification flow by keeping one PhoneVerificationState in a MutableStateFlow and
 * replacing it whole on each user action. Continue submits a valid number through
 * PhoneNumberUpdater, checks entered digits through verifyCodeAction, or moves UnverifiedState to
 * CompletedState. The launched coroutines receive this view model and write their results back to
 * stateFlow.
 */
package app.dispatch3

import androidx.lifecycle.viewModelScope
import app.ui.event.OpenProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util.lazy.ActionOptions
import app.favorites.MspCache
import app.phone.InputState
import app.billing.result.UserProvider
import ui.state.BaseViewModel

public class PhoneVerificationViewModel(
    public val userProvider: UserProvider,
    public val phoneUtil: InputState,
    public val mspProvider: MspCache,
) : BaseViewModel() {

    /** [phoneUtil] under the name the loaders and the screen read it by. */
    public val phoneFormatter: InputState get() = phoneUtil

    /** [mspProvider] under the name the account loader reads it by. */
    public val mspCache: MspCache get() = mspProvider

    /**
     * Assigned directly by the launched coroutines and verifyCodeAction; readOnlyState exposes the
     * same value read-only.
     */
    public val stateFlow: MutableStateFlow<PhoneVerificationState> =
        MutableStateFlow(InitialState)

    public val readOnlyState: StateFlow<PhoneVerificationState> = stateFlow.asStateFlow()

    init {
        // Starts at construction, while the state is still InitialState.
        viewModelScope.launch(block = UserAccountLoader(this@PhoneVerificationViewModel))
    }

    /**
     * Each change rebuilds the edit state, re-enabling Continue and clearing validateInput; user
     * and MSP fields carry over.
     */
    public fun onPhoneNumberChanged(number: String) {
        stateFlow.value.run {
            stateFlow.value = EditPhoneNumberState(
                user,
                number,
                mspHotline,
                mspTitle,
            )
        }
    }

    /**
     * Does nothing outside the code-entry state.
     */
    public fun resendCode() {
        stateFlow.value.run {
            if (this is ValidateState) {
                viewModelScope.launch(block = VerificationErrorHandler(this@PhoneVerificationViewModel, this@run))
            }
        }
    }

    public fun onContinueClicked() {
        stateFlow.value.run {
            when (this) {
                is EditPhoneNumberState -> with(phoneNumberInput) {
                    // An invalid number keeps the text, disables Continue and sets validateInput
                    // until the next edit.
                    if (phoneUtil.isValidNumber(this)) {
                        viewModelScope.launch(block = PhoneNumberUpdater(this@PhoneVerificationViewModel, user, this@with, mspHotline, mspTitle))
                    } else {
                        stateFlow.value = copy(
                            user = user,
                            phoneNumberInput = phoneNumberInput,
                            isContinueButtonEnabled = false,
                            validateInput = true,
                            mspHotline = mspHotline,
                            mspTitle = mspTitle,
                        )
                    }
                }
                UnverifiedState -> stateFlow.value = CompletedState
                is ValidateState -> viewModelScope.launch { verifyCodeAction(this@PhoneVerificationViewModel, this@run) }
                else -> {}
            }
        }
    }

    public fun dismissError() {
        // Throws ClassCastException outside the code-entry state; unset fields fall back to
        // defaults, hiding the error dialog and clearing its texts and the progress indicator.
        val state = stateFlow.value as ValidateState
        stateFlow.value = ValidateState(
            state.user,
            isContinueButtonEnabled = state.isContinueButtonEnabled,
            formattedPhoneNumber = state.formattedPhoneNumber,
            mspTitle = state.mspTitle,
            mspHotline = state.mspHotline,
            verificationCode = state.verificationCode,
        )
    }

    public fun updateCodeDigit(index: Int, text: String?) {
        (stateFlow.value as ValidateState).run {
            // LinkedHashMap keeps slot order, which verifyCodeAction relies on when joining
            // digits; an index not in the map changes nothing.
            val digits = LinkedHashMap<Int, String?>()
            verificationCode.forEach { (i, v) ->
                digits[i] = if (i == index) text else v
            }

            // Continue is enabled only when every slot is non-null: slots 1,2,null,4 with index 2
            // and "3" give 1,2,3,4 and true.
            stateFlow.value = ValidateState(
                user,
                digits.all { it.value != null },
                formattedPhoneNumber = formattedPhoneNumber,
                showProgressIndicator = showProgressIndicator,
                verificationCode = digits,
                mspTitle = mspTitle,
                mspHotline = mspHotline,
            )
        }
    }

    public fun showEditPhoneNumber() {
        stateFlow.value.run {
            val phoneNumber = with(user) {
                // Prefers the unverified number, then the current one, else an empty field.
                phoneNumberUnverified ?: phoneNumber ?: ""
            }

            stateFlow.value = EditPhoneNumberState(user, phoneNumber, mspHotline, mspTitle)
        }
    }

    public fun requestCode() {
        stateFlow.value.run {
            val msc = mspHotline
            // Without a hotline a snackbar with default options replaces the navigation.
            if (msc != null) {
                postNavigation(OpenProfile(msc))
            } else {
                postSnackbar(ActionOptions())
            }
        }
    }
}
