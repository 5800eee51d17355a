package com.quavatra.android.fluidhub.ui.feature.account.consents.management

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config4.ConfigurableRequest
import kotlinx.coroutines.launch
import m6.fetchByKey
import m6.fetchMsp
import m6.saveConsents
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.android.fluidhub.R

/**
 * The user's consents (privacy policy, terms of service, marketing) with the mobility service's
 * name, as the consent view model of [activity] loads them. A tap on the privacy policy's or the
 * terms' row changes that consent and saves it (PUT user/consents); marketing has no such callback
 * and is shown only. Back is the activity's own back.
 */
@Composable
fun ConsentManagementScreen(activity: ConsentManagementActivity) {
    val viewModel: ConfigurableRequest = viewModel(viewModelStoreOwner = activity)
    // The activity shows the view model's snackbar and navigation events.
    LaunchedEffect(viewModel) { activity.observeViewModel(viewModel) }
    // Loads the service and the user's consents while the screen is shown (nothing else starts it).
    LaunchedEffect(viewModel) {
        launch { viewModel.fetchMsp() }
        viewModel.fetchByKey(null)
    }
    val msp by viewModel.mspLiveData.observeAsState()
    val loading by viewModel.loadingLiveData.observeAsState()
    val consents by viewModel.consentsLiveData.observeAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.consents_header)) },
                navigationIcon = {
                    TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        Text(stringResource(R.string.back))
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth()) {
            if (loading == true) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            msp?.let { Text(it.title, style = MaterialTheme.typography.h6) }
            consents?.let { current ->
                // The rows' callbacks: the consents shown, with the tapped one changed, are saved. No row takes a
                // tap while a save runs.
                val save = { changed: UserConsents ->
                    viewModel.viewModelScope.launch { viewModel.saveConsents(changed) }
                    Unit
                }
                val idle = loading != true
                ConsentRow(R.string.consent_privacy_text, current.privacyPolicy, idle) { save(current.copy(privacyPolicy = it)) }
                ConsentRow(R.string.consent_terms_text, current.termsOfService, idle) { save(current.copy(termsOfService = it)) }
                ConsentRow(R.string.consents_marketing, current.marketing, false) {}
            }
            Text(stringResource(R.string.consent_info_box), style = MaterialTheme.typography.caption)
        }
    }
}

@Composable
private fun ConsentRow(label: Int, given: Boolean?, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(value = given == true, enabled = enabled, role = Role.Checkbox, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = given == true, onCheckedChange = null, enabled = enabled)
        Text(stringResource(label), modifier = Modifier.padding(start = 8.dp))
    }
}
