/*
 * Backs the change-password form by holding its input specs and validator. passwordChangeAction
 * calls back here to clear the progress flag or to report a rejected password.
 */
package auth.password
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.MutableLiveData
import app.account.session.AccountSessionManager
import app.availability3.AppHelpers
import app.billing.result.UserProvider
import app.password.PasswordValidator
import app.util.lazy.ActionOptions
import authinput.FormValidator
import input.InputSpec
import ui.state.BaseViewModel

class PasswordViewModel(
    val authService: AccountSessionManager,
    val userProvider: UserProvider,
    val passwordChecker: PasswordValidator
) : BaseViewModel() {

    /**
     * Despite its name, this holds the submitted/progress flag; setActionRunning and
     * onPasswordRejected write it.
     */
    val errorLiveData = MutableLiveData<Boolean>()
    private val formValidator = FormValidator(passwordChecker)
    /**
     * Same instance as formValidator, so errors set here reach the form.
     */
    val passwordValidator = formValidator
    val titleText = InputSpec(AppHelpers.resources.getString(R.string.change_password_title), AppHelpers.resources.getString(R.string.auth_input_password))
    val messageText = InputSpec(AppHelpers.resources.getString(R.string.password_rules), AppHelpers.resources.getString(R.string.auth_input_new_password_field))
    /** The form's submitted flag (the submit button's progress), cleared when the change ends. */
    fun setActionRunning(running: Boolean) {
        errorLiveData.value = running
    }

    /**
     * Runs when the new password equals the old one or fails validation. It clears the flag, marks
     * the input with the rules and alreadyExists texts, and posts a snackbar.
     */
    fun onPasswordRejected() {
        errorLiveData.value = false
        val message = AppHelpers.resources.getString(R.string.password_rules)
        val errorMessage = AppHelpers.resources.getString(R.string.alreadyExists)
        passwordValidator.setInputError(message, errorMessage)
        postSnackbar(ActionOptions(R.string.alreadyExists))
    }
}
