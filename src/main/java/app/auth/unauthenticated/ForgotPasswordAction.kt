/*
 * Handles the forgot-password trigger of the login form in one of two ways chosen by kind, reading
 * the form state when clicked rather than when built. Kind 0 sends a view model action chosen by
 * the form type and by whether its input is empty. Any other kind opens a forgot-password fragment
 * with the form's current email passed as an argument.
 */
package app.auth.unauthenticated

import android.os.Bundle
import androidx.compose.runtime.State
import forgotpassword.ScreenContent
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import loginstate.EmailLoginFormState
import loginstate.LoginFormState

internal class ForgotPasswordAction(
    private val activity: UnauthenticatedActivity,
    private val stateHolder: State<LoginFormState>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The email form check comes first, so an email form sends FiatAppMeta even when
                // its input is empty.
                if (stateHolder.value is EmailLoginFormState) {
                    activity.viewModel.onAction(FiatAppMeta)
                } else if (stateHolder.value.input.length == 0) {
                    activity.viewModel.onAction(ForgetPasswordAction)
                } else {
                    activity.viewModel.onAction(FirebasePasswordRequestToken)
                }
            }
            else -> {
                activity.navigationDispatcher.addFragment(
                    ScreenContent().apply {
                        arguments = Bundle().apply { putString("prefilled_email", stateHolder.value.email) }
                    },
                    "forgot_password_fragment",
                )
            }
        }
    }
}
