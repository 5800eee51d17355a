package com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.account2.UserRepository
import app.booking3.hasPrivacyPolicyHint
import app.booking3.hasTermsOfServiceHint
import app.compose.ComposeActivity
import app.consents.ui.IncompleteConsentsViewModel
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.error.ServerError
import kotlinx.coroutines.launch

/**
 * The incomplete-consents screen in its plainest form: a switch for each consent the server's hints ask for
 * (terms of service, privacy policy), held in the activity's view model, and a button that sends the consents
 * (PUT user/consents through the user repository; the busy flag is the view model's statusLiveData, a failure
 * shows its default snackbar). The menu button opens the activity's menu sheet ([ComposeActivity]: terms, log out,
 * manage account). Hints that are not error hints are dropped.
 */
@Composable
fun IncompleteConsentsScreen(hints: List<*>?, activity: IncompleteConsentsActivity) {
    val errorHints = hints?.filterIsInstance<ServerError.ErrorHint>() ?: emptyList()
    val viewModel = activity.viewModelLazy.value
    val msp by viewModel.mspLiveData.observeAsState()
    val consents by viewModel.consentsLiveData.observeAsState()
    val busy by viewModel.statusLiveData.observeAsState()
    val askTos = errorHints.hasTermsOfServiceHint()
    val askPrivacy = errorHints.hasPrivacyPolicyHint()
    // Submitting needs every consent that is asked for.
    val canSubmit = (!askTos || consents?.termsOfService == true) && (!askPrivacy || consents?.privacyPolicy == true)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.startupSignIn)) },
                navigationIcon = {
                    TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        Text(stringResource(R.string.back))
                    }
                },
                actions = {
                    TextButton(onClick = {
                        ComposeActivity().show(activity.supportFragmentManager, null)
                    }) { Text(stringResource(R.string.compose_action_label_more)) }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth()) {
            if (busy == true) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            msp?.let { Text(it.title, style = MaterialTheme.typography.h6) }
            Text(stringResource(R.string.consent_content_text))
            if (askTos) {
                ConsentSwitch(R.string.consent_terms_text, consents?.termsOfService == true) { on ->
                    viewModel.consentsLiveData.value = viewModel.userConsents.copy(termsOfService = on)
                }
            }
            if (askPrivacy) {
                ConsentSwitch(R.string.consent_privacy_text, consents?.privacyPolicy == true) { on ->
                    viewModel.consentsLiveData.value = viewModel.userConsents.copy(privacyPolicy = on)
                }
            }
            Text(stringResource(R.string.consent_info_box), style = MaterialTheme.typography.caption)
            Button(
                enabled = canSubmit && busy != true,
                onClick = {
                    viewModel.statusLiveData.value = true
                    viewModel.viewModelScope.launch {
                        val ok = (viewModel.userProvider as UserRepository).applyConsents(viewModel.userConsents)
                        if (!ok) viewModel.showDefaultSnackbar()
                        viewModel.statusLiveData.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text(stringResource(R.string.startup_begin)) }
        }
    }
}

@Composable
private fun ConsentSwitch(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(checked = checked, onCheckedChange = onChange)
        Text(stringResource(label), modifier = Modifier.padding(start = 8.dp))
    }
}
