/*
 * Mirrors the editable part of the registration state into remembered local values, so typing
 * changes only this composition until Register is tapped. Register builds an ActiveSignIn from
 * those values plus the state's other fields and runs RegisterStateUpdater in this screen's
 * coroutine scope. The state's type picks what the form shows: a spinner for SignUpInProgress, or
 * the generic error for SignUpError.
 */
package app.auth.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import com.quavatra.biz.api.msc.model.UserConsents
import kotlinx.coroutines.launch

/**
 * The registration screen of [RegistrationActivity] in its plainest form, in place of the register navigation graph
 * (which exists nowhere): the form the registration state holds (e-mail, password, the consents), and Register, which
 * publishes the entered fields through [RegisterStateUpdater] (the in-progress state, then
 * [AuthViewModel.register] with the onboarding [secret]). While the registration runs the screen shows progress; a
 * failed one ([SignUpError]) shows the generic error. A completed one changes the app state
 * (AccountSessionManager.completeRegistration), which moves the user on.
 */
@Composable
internal fun RegisterScreen(activity: RegistrationActivity, email: String?, secret: String?) {
    val viewModel = RegistrationActivity.getViewModel(activity)
    // Each new uiState value recomposes the screen, but the remembered inputs below are not reset
    // by it.
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Seeded only on the first composition, and a non-null email argument wins over state.email.
    // For example, passing "a@x" shows "a@x" even if the state holds another address, and later
    // state changes never overwrite what was typed.
    var emailInput by remember { mutableStateOf(email ?: state.email) }
    var passwordInput by remember { mutableStateOf(state.password) }
    var passwordHidden by remember { mutableStateOf(true) }
    // A null consents object leaves all three switches off; otherwise each switch starts from its
    // own flag.
    var termsOfService by remember { mutableStateOf(state.consents?.termsOfService ?: false) }
    var privacyPolicy by remember { mutableStateOf(state.consents?.privacyPolicy ?: false) }
    var marketing by remember { mutableStateOf(state.consents?.marketing ?: false) }
    // While this is true, the Register button is not shown, so no new registration is started from
    // this screen until the state leaves SignUpInProgress.
    val inProgress = state is SignUpInProgress
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Edits only the local emailInput; the view model sees the address only when Register
        // builds the form.
        OutlinedTextField(
            value = emailInput,
            onValueChange = { emailInput = it },
            label = { Text(stringResource(R.string.auth_input_email)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = passwordInput,
            onValueChange = { passwordInput = it },
            label = { Text(stringResource(R.string.auth_input_password)) },
            supportingText = { Text(stringResource(R.string.password_rules_hint)) },
            visualTransformation = if (passwordHidden) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(stringResource(R.string.consents_header), style = MaterialTheme.typography.titleMedium)
        ConsentRow(stringResource(R.string.consent_terms_text), termsOfService) { termsOfService = it }
        ConsentRow(stringResource(R.string.consent_privacy_text), privacyPolicy) { privacyPolicy = it }
        ConsentRow(stringResource(R.string.register_consent_marketing), marketing) { marketing = it }
        // Every SignUpError shows the same generic message, whatever caused it, until the state
        // changes.
        if (state is SignUpError) {
            Text(stringResource(R.string.error_generic), color = MaterialTheme.colorScheme.error)
        }
        if (inProgress) {
            CircularProgressIndicator()
        } else {
            // Only the e-mail, the password, the hidden flag and the three consents come from this
            // screen; code, msp, groups, registration, message and consentErrors are copied from
            // the current state. The launch uses the composition's scope, so it is cancelled if
            // the screen leaves composition.
            Button(
                onClick = {
                    val form = ActiveSignIn(
                        emailInput, passwordInput, state.code, passwordHidden,
                        UserConsents(privacyPolicy = privacyPolicy, termsOfService = termsOfService, marketing = marketing),
                        state.msp, state.groups, state.registration, state.message, state.consentErrors,
                    )
                    scope.launch { RegisterStateUpdater(viewModel, form, secret).run() }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.register_button))
            }
        }
    }
}

/**
 * A labelled switch whose value the caller owns: it shows checked and reports taps through
 * onChange, so it moves only when the caller stores the new value.
 */
@Composable
private fun ConsentRow(text: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the text all the width the switch leaves, keeping the switch at the
        // row's end.
        Text(text, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
