package steps

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.edit.EditAccountViewModel
import app.account.edit.buildFieldSections
import app.account.edit.getMissingFieldNames
import app.base.AccountOption
import app.base.ErrorMessageOption
import app.base.IncompleteStep
import app.base.ProfileListLambda
import app.base.SettingsSheetLambda
import app.base.StepViewModel
import app.base.stateLoadContinuation
import app.booking3.getUserFieldValue
import app.store3.DataSource
import app.consents.ui.ConsentsScreen
import app.dispatch3.PhoneVerificationSheet
import app.hints.HintFilterLambda
import app.hints.PhoneVerificationViewModel
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root.DriverLicenseVerificationRootActivity
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity
import kotlinx.coroutines.launch

/**
 * The profile-completion flow of [ProfileDataIncompleteActivity] in its plainest working form. It shows the
 * step view model's current step ([IncompleteStep]: step x of y and the hints still open):
 * - the consents step through [ConsentsScreen] (its submit hands the hints left on to the step view model);
 * - the missing metamodel fields' inputs ([MissingFields]) and the phone number's verification ([PhoneVerificationSheet]);
 * - the other steps, whose screens are not in the build, as their hints in plain text, with what the activity's
 *   callbacks do for them: the phone step's "not now" (drop the phone hints), the provider-connection step's done /
 *   skip (drop the connection and provider hints), the driving licence step's verification.
 * Every step has back (the activity's back, which it ignores while back navigation is prevented) and the menu
 * sheet (terms, log out, manage account). When no hint is left to resolve, the activity finishes if it was started
 * to finish when completed; otherwise the session state is cleared, which moves a now complete user on.
 * [initialModelId] is the meta model the steps were built from; the consents step loads its profile once for it.
 */
@Composable
fun ProfileDataIncompleteScreen(initialModelId: String) {
    val activity = LocalContext.current as ProfileDataIncompleteActivity
    val viewModel = activity.profileViewModel
    val step = viewModel.uiState.observeAsState().value
    if (step == null) {
        // The meta model is still loading: no step yet.
        PlainStep(activity, null, emptyList()) { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        return
    }
    // A userProfileId hint names the meta model to load (ErrorHintParser.findUserProfileId), not data to complete.
    val open = step.remainingHints.filter { !it.key.startsWith("userProfileId") }
    if (open.isEmpty()) {
        LaunchedEffect(step) {
            if (activity.finishWhenCompleted) {
                activity.finish()
            } else {
                viewModel.viewModelScope.launch { stateLoadContinuation(viewModel) }
            }
        }
        PlainStep(activity, step, emptyList()) { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        return
    }
    when (step.stepType) {
        AccountOption.profileOption -> {
            val consentsViewModel = activity.documentViewModel
            LaunchedEffect(initialModelId) { consentsViewModel.applyHints(step.remainingHints) }
            ConsentsScreen(
                hints = step.remainingHints,
                onBack = { activity.onBackPressed() },
                startIcon = step.stepCurrent,
                endIcon = step.stepsTotal,
                viewModel = consentsViewModel,
                onSubmitted = ProfileListLambda(0, activity),
                onActionClick = SettingsSheetLambda(0, activity)
            )
        }
        // The metamodel fields the server misses: their inputs, saved as the edit-profile form saves them.
        AccountOption.paymentOption -> PlainStep(activity, step, emptyList()) { MissingFields(viewModel, step) }
        // The phone number's verification (its entry where none is stored), whose end drops the phone hints.
        AccountOption.smsOption -> PlainStep(activity, step, open) {
            PhoneVerificationSheet(onDismiss = { dropPhoneHints(viewModel, step) })
            OutlinedButton(onClick = { dropPhoneHints(viewModel, step) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.button_content_secondary))
            }
        }
        is ErrorMessageOption -> PlainStep(activity, step, open) {
            Button(onClick = SettingsSheetLambda(2, activity), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_done))
            }
            OutlinedButton(onClick = SettingsSheetLambda(3, activity), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.button_content_secondary))
            }
        }
        // The driving licence step: the verification, whose end (result 2984) drops the licence hints.
        AccountOption.helpOption -> PlainStep(activity, step, open) {
            Button(onClick = { activity.startActivityForResult(Intent(activity, DriverLicenseVerificationRootActivity::class.java), 1) },
                modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.driver_license_verify))
            }
        }
        else -> PlainStep(activity, step, open) { }
    }
}

/**
 * The missing-fields step (the source form of the left-out HintScreens): an input for each open hint that names a field
 * the step's metamodel misses, filled from the user (the hints' form view model, DI 54); "Save" checks and saves the
 * user as the edit-profile form does, then the steps go on without the field hints (a new phone number waits for its
 * verification where SMS validation is on).
 */
@Composable
private fun MissingFields(steps: StepViewModel, step: IncompleteStep) {
    val form: PhoneVerificationViewModel = viewModel()
    val user = form.userData.observeAsState().value
    val metaModel = steps.metaModel
    LaunchedEffect(step) {
        // Read from the server: a step before (the consents) may have changed the user since the cache took it.
        if (form.userData.value == null) form.userProvider.getUserAccount(DataSource.Remote)?.userData?.let { form.isUpdating.value = it; form.userData.value = it }
        form.metaModel.value = metaModel
    }
    val missing = metaModel.getMissingFieldNames()
    val labels = buildFieldSections().values.flatten().toMap()
    // The open hints as the first commit's HintScreens words them: the prefix, then the labels of the fields they name.
    Text(stringResource(R.string.profile_missing_fields_prefix) + step.remainingHints.filter { it.key in missing }
        .mapNotNull { labels[it.key] }.joinToString(", "), style = MaterialTheme.typography.subtitle1)
    metaModel?.fields.orEmpty().filter { field -> field.fieldName in missing && step.remainingHints.any { it.key == field.fieldName } }
        .forEach { field ->
            OutlinedTextField(
                value = user?.getUserFieldValue(field)?.toString().orEmpty(),
                onValueChange = { form.updateField(field, it) },
                label = { Text(labels[field.fieldName].takeUnless { it.isNullOrEmpty() } ?: field.fieldName) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
    Button(onClick = {
        EditAccountViewModel.checkPhoneField(form) {
            EditAccountViewModel.saveAccount(form) {
                HintFilterLambda(FlavorConfig.get().users.smsValidationEnabled, step.remainingHints) { steps.updateStep(it) }()
            }
        }
    }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.action_save))
    }
}

/** The phone step's "not now": the step goes on with every hint but the phone number's. */
private fun dropPhoneHints(viewModel: StepViewModel, step: IncompleteStep) {
    viewModel.updateStep(step.remainingHints.filter {
        !it.key.startsWith("phoneNumber") && !it.key.startsWith("phoneNumberUnverified") &&
            !it.key.startsWith("phoneNumberVerifiedOn")
    })
}

/** A step without a screen of its own: the title bar, "x of y", the [hints] still open, then the step's [actions]. */
@Composable
private fun PlainStep(
    activity: ProfileDataIncompleteActivity,
    step: IncompleteStep?,
    hints: List<ServerError.ErrorHint>,
    actions: @Composable () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.profile_data_incomplete_title)) },
                navigationIcon = {
                    TextButton(onClick = { activity.onBackPressed() }, colors = barButton()) { Text(stringResource(R.string.back)) }
                },
                actions = {
                    TextButton(onClick = SettingsSheetLambda(0, activity), colors = barButton()) {
                        Text(stringResource(R.string.action_more_options))
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
            if (step != null) {
                Text(
                    stringResource(R.string.authorization_images_counter, step.stepCurrent.toString(), step.stepsTotal.toString()),
                    style = MaterialTheme.typography.caption
                )
            }
            if (hints.isNotEmpty()) {
                Text(stringResource(R.string.profile_missing_fields_prefix), style = MaterialTheme.typography.subtitle1)
                hints.forEach { Text(it.message ?: it.key, modifier = Modifier.padding(vertical = 2.dp)) }
            }
            actions()
        }
    }
}

/** A text button of the top bar, in the bar's content colour. */
@Composable
private fun barButton() = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)
