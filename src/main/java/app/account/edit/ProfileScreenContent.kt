/*
 * Lays out the profile edit screen: either the phone verification screen, or the form beside a
 * save button, depending on showPhoneVerificationSheet. The caller owns every MutableState passed
 * in. This composable reads them and forwards edits and saves to ProfileViewModel. Values from the
 * view model's eventChannel are written into showPhoneVerificationSheet, so a true emission after
 * saving swaps the form for verification.
 */
package app.account.edit

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.dispatch3.PhoneVerificationScreen
import app.ui2.SplitLayout
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.MetaModel

@Composable
fun ProfileScreenContent(
    viewModel: ProfileViewModel,
    showPhoneVerificationSheet: MutableState<Boolean>,
    viewState: MutableState<AccountViewState>,
    fieldErrors: MutableState<FieldErrors>,
    fieldValues: MutableState<AccountFormState.FieldMap>,
    fieldValidity: MutableState<AccountFormState.FieldValidityMap>,
    missingFields: MutableState<MetaModel?>,
    onFieldClick: (Field, Any?) -> Unit,
    canSave: MutableState<Boolean>,
) {
    // The view model asks for the verification screen after saving.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collection once and cancels it when the composable
        // leaves the composition.
        viewModel.eventChannel.collect { showPhoneVerificationSheet.value = it }
    }

    Scaffold {
        if (showPhoneVerificationSheet.value) {
            // Dismissing navigates back through the view model, and onDone does nothing here.
            PhoneVerificationScreen(
                isLoading = false,
                onDismiss = viewModel::navigateBack,
                onDone = {},
            )
        } else {
            SplitLayout(
                false,
                {
                    // Reading each .value here makes the form recompose when the caller's state
                    // changes.
                    EditAccountScreenContent(
                        viewState = viewState.value,
                        fieldErrors = fieldErrors.value,
                        fieldValues = fieldValues.value,
                        fieldValidity = fieldValidity.value,
                        missingFields = missingFields.value,
                        onFieldChanged = viewModel::onFieldChanged,
                        onFieldClick = onFieldClick,
                    )
                },
                {
                    // onSaveClick checks the phone field and saves, then either requests
                    // verification or closes the screen.
                    SaveButton(
                        enabled = canSave.value,
                        onClick = { viewModel.onSaveClick() },
                    )
                },
            )
        }
    }
}
