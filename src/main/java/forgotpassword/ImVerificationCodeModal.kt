/*
 * Renders the password-reset dialog body from an activity-scoped ForgotPasswordViewModel. It seeds
 * the view model's state once with the hosting fragment's prefilled address, then draws whichever
 * screen the collected state names. Text edits and the reset request write back into the view
 * model, and the caller's onDismiss closes the dialog.
 */
package forgotpassword

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavatra.android.fluidhub.R

/**
 * The forgot-password dialog's content over [ForgotPasswordViewModel] (the sign-in screen's): the e-mail address
 * (prefilled with the fragment's "prefilled_email", the address of the password step) and the request; while it runs,
 * progress; once sent, the confirmation and the way back to the sign-in. A request that fails comes back to the
 * input with the failure's message.
 */
@Composable
fun ImVerificationCodeModal(onDismiss: () -> Unit) {
    // The cast throws if the composition's context is not a ComponentActivity. Scoping the view
    // model to the activity lets this dialog share one instance with the activity's other screens.
    val activity = LocalContext.current as ComponentActivity
    val viewModel: ForgotPasswordViewModel = viewModel(viewModelStoreOwner = activity)
    // findFragment throws when the view is not inside a fragment; runCatching turns that into
    // null, and the prefill then falls back to an empty address.
    val fragment = LocalView.current.let { view -> runCatching { view.findFragment<Fragment>() }.getOrNull() }
    // Saveable, so a recreated dialog does not seed again and overwrite the address the user has
    // typed with the prefilled one.
    var initialized by rememberSaveable { mutableStateOf(false) }
    // Keyed on the view model, so the effect runs on first composition and again only if a
    // different instance is returned.
    LaunchedEffect(viewModel) {
        if (!initialized) {
            val prefilled = fragment?.arguments?.getString("prefilled_email").orEmpty()
            viewModel.viewState.value = ForgotPasswordViewState(prefilled, ScreenType.RESET_PW)
            initialized = true
        }
    }
    // The view reads viewStateFlow, while the seed, the edits and the request write viewState;
    // each value the flow emits recomposes the column.
    val state by viewModel.viewStateFlow.collectAsState()
    // Not saveable: after recreation the failure text stays hidden until the next request.
    var requested by remember { mutableStateOf(false) }
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // RESET_PW and PW_RESET_FAILED both fall to the input branch.
        when (state.displayedScreenType) {
            ScreenType.PW_RESET_IN_PROGRESS -> CircularProgressIndicator()
            ScreenType.PW_RESET_SUCCESS -> {
                Text(stringResource(R.string.password_reset_sent_title), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.password_reset_sent_message))
                Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.password_reset_sent_button)) }
            }
            else -> {
                Text(stringResource(R.string.password_reset_email_title), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.password_reset_email_message))
                // Back at the input after a request: it failed.
                if (requested) Text(stringResource(R.string.password_reset_failed_message), color = MaterialTheme.colors.error)
                // Each keystroke copies the last collected state with the new address, so the
                // other fields of the state are kept.
                OutlinedTextField(state.email, { email -> viewModel.viewState.value = state.copy(email = email) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.password_reset_email_label)) })
                // A blank address disables the button. The flag is set before the request, so the
                // failure line shows if the flow later returns to the input.
                Button(onClick = { requested = true; viewModel.requestPasswordReset() }, enabled = state.email.isNotBlank(),
                    modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.password_reset_email_title)) }
                // Cancel only calls onDismiss; whatever was typed stays in the activity-scoped
                // view model.
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
            }
        }
    }
}
