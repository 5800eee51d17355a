/*
 * Renders the view model's current PhoneVerificationState as a column: each new state recomposes
 * into the matching branch, and every button forwards to a view-model method. When the context is
 * a ThemedActivity, it also observes the same view model for its messages and navigation. The code
 * field shows the filled slots up to the first empty one, so slots 1, 2, empty, 4 show "12". It
 * spreads typed digits over the slots in order, ignores non-digits and empties every slot past the
 * last digit, so "12a3" in four slots gives 1, 2, 3, empty.
 */
package app.dispatch3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R

/**
 * The phone verification that the profile form shows after saving a new number (the source form of the left-out
 * PhoneVerificationScreen, PhoneScreenLambda and ErrorStateViews), over [PhoneVerificationViewModel]'s steps: the number
 * entry, the SMS code (its digits, "send again", the support call and the code's error dialog), the confirmed number
 * and the end, which calls [onDismiss]. The view model is the screen's, whose messages and navigation the activity
 * shows.
 */
@Composable
fun PhoneVerificationSheet(onDismiss: () -> Unit) {
    val viewModel: PhoneVerificationViewModel = viewModel()
    // The safe cast yields null when the context is not a ThemedActivity, and the observation
    // below is then skipped.
    val activity = LocalContext.current as? ThemedActivity
    // Keyed on the view model, so the observation starts once per instance instead of on every
    // recomposition.
    LaunchedEffect(viewModel) { activity?.observeViewModel(viewModel) }
    val state by viewModel.readOnlyState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (val step = state) {
            is EditPhoneNumberState -> {
                OutlinedTextField(
                    value = step.phoneNumberInput,
                    onValueChange = viewModel::onPhoneNumberChanged,
                    label = { Text(stringResource(R.string.phone_number)) },
                    isError = step.validateInput,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                ContinueButton(step.isContinueButtonEnabled, viewModel)
            }
            is ValidateState -> {
                Text(stringResource(2131886257))
                Text(step.formattedPhoneNumber)
                TextButton(onClick = viewModel::showEditPhoneNumber) { Text(stringResource(R.string.action_edit)) }
                // One field for the code: each typed digit fills its slot, a cleared one empties it.
                OutlinedTextField(
                    value = step.verificationCode.values.takeWhile { it != null }.joinToString(""),
                    onValueChange = { text ->
                        val digits = text.filter(Char::isDigit)
                        step.verificationCode.keys.forEachIndexed { i, slot ->
                            viewModel.updateCodeDigit(slot, digits.getOrNull(i)?.toString())
                        }
                    },
                    label = { Text(stringResource(R.string.phone_verification_code)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(stringResource(2131886268))
                Text(stringResource(2131886267))
                // The spinner is drawn among the step's controls, which stay on screen while it
                // shows.
                if (step.showProgressIndicator) CircularProgressIndicator()
                TextButton(onClick = viewModel::resendCode) { Text(stringResource(2131886259)) }
                // The support text and the call button appear only when a hotline is known; the
                // hotline fills in the button's text, and a click calls requestCode.
                if (step.mspHotline != null) {
                    Text(stringResource(2131886258))
                    TextButton(onClick = viewModel::requestCode) { Text(stringResource(2131886303, step.mspHotline)) }
                }
                ContinueButton(step.isContinueButtonEnabled, viewModel)
                // Tapping outside the dialog and pressing OK both call dismissError; a null title
                // or message shows as empty text.
                if (step.isErrorDialogShowing) {
                    AlertDialog(
                        onDismissRequest = viewModel::dismissError,
                        confirmButton = { TextButton(onClick = viewModel::dismissError) { Text(stringResource(R.string.common_ok)) } },
                        title = { Text(step.errorTitle ?: "") },
                        text = { Text(step.errorMessage ?: "") }
                    )
                }
            }
            // Continue is always enabled on this step, matching the state's own
            // isContinueButtonEnabled.
            UnverifiedState -> {
                Text(stringResource(R.string.phone_verification_done))
                ContinueButton(true, viewModel)
            }
            // LaunchedEffect(Unit) calls onDismiss once when this step enters the composition, not
            // on each recomposition; any step not matched above, such as InitialState, falls to
            // the spinner.
            CompletedState -> LaunchedEffect(Unit) { onDismiss() }
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * Shared by the three steps that have a Continue button; the caller decides whether it is enabled,
 * and a disabled button ignores taps.
 */
@Composable
private fun ContinueButton(enabled: Boolean, viewModel: PhoneVerificationViewModel) {
    Button(onClick = viewModel::onContinueClicked, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(stringResource(R.string.action_continue))
    }
}
