/*
 * Holds the state of an email-link flow. The status sits in the state LiveData, the texts and icon
 * for the result screen sit in verifyAssets, and the reset token and link handler are kept between
 * steps. updateState is the one path for status changes. It always publishes the status, then for
 * the four outcome statuses builds the matching VerifyAssets from string resources. It sets
 * LiveData.value, so it must run on the main thread.
 */
package app.auth.verify
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.MutableLiveData
import app.account.session.SessionStateManager
import app.auth.result.AuthProvider
import app.auth5.EmailActionHandler
import app.availability3.AppHelpers
import app.delegate.VerifyStatus
import app.password.PasswordValidator
import ui.state.BaseViewModel
import app.util.lazy.ActionOptions
import authinput.FormValidator
import input.InputSpec

class VerifyViewModel(
    val applicationStateProvider: SessionStateManager,
    val passwordChecker: PasswordValidator,
    val authenticationProvider: AuthProvider
) : BaseViewModel() {

    /**
     * Stays null until a reset code has been verified; if it is still null, the confirmation step
     * reports PW_RESET_FAIL.
     */
    var passwordToken: String? = null
    /**
     * Reading this before DeeplinkStateObserver assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deeplinkHandler: EmailActionHandler
    val state = MutableLiveData<VerifyStatus>()
    val verifyAssets = MutableLiveData<VerifyAssets>()
    val errorEvents = MutableLiveData<Boolean>()
    val passwordValidation = FormValidator(passwordChecker)
    /**
     * Construction throws a NullPointerException if AppHelpers.resources is still null, and
     * updateState's outcome branches do the same.
     */
    val pageTitle = InputSpec(AppHelpers.resources!!.getString(R.string.set_new_password), null)

    fun showPasswordError() {
        val header = AppHelpers.resources!!.getString(R.string.set_new_password)
        val sub = AppHelpers.resources!!.getString(R.string.advice_title)
        passwordValidation.setInputError(header, sub)
        postSnackbar(ActionOptions(R.string.advice_title))
    }

    fun updateState(status: VerifyStatus) {

        // The status is set before the asset switch, so state observers fire first. For example,
        // VERIFY_FAIL sets state, then builds the fail texts with the negative_status icon.
        state.value = status

        when (status) {

            // Leaves verifyAssets holding whatever it held before.
            VerifyStatus.VERIFYING -> return

            VerifyStatus.VERIFY_SUCCESS -> {
                verifyAssets.value =
                    VerifyAssets(
                        headerText = AppHelpers.resources!!.getString(R.string.verify_successful_header),
                        subText = AppHelpers.resources!!.getString(R.string.verify_successful_subtext),
                        iconResource = R.drawable.successful_status
                    )
            }

            VerifyStatus.VERIFY_FAIL -> {
                verifyAssets.value =
                    VerifyAssets(
                        headerText = AppHelpers.resources!!.getString(R.string.verify_fail_header),
                        subText = AppHelpers.resources!!.getString(R.string.verify_fail_subtext),
                        iconResource = R.drawable.negative_status
                    )
            }

            VerifyStatus.PW_RESET_SUCCESS -> {
                verifyAssets.value =
                    VerifyAssets(
                        headerText = AppHelpers.resources!!.getString(R.string.reset_successful_header),
                        subText = AppHelpers.resources!!.getString(R.string.reset_successful_subtext),
                        iconResource = R.drawable.successful_status
                    )
            }

            VerifyStatus.PW_RESET_FAIL -> {
                verifyAssets.value =
                    VerifyAssets(
                        headerText = AppHelpers.resources!!.getString(R.string.reset_fail_header),
                        subText = AppHelpers.resources!!.getString(R.string.reset_fail_subtext),
                        iconResource = R.drawable.negative_status
                    )
            }

            else -> return
        }
    }
}
