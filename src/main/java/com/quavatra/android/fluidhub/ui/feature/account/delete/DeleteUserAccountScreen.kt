package com.quavatra.android.fluidhub.ui.feature.account.delete

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import account.settings.AccountViewModel
import account.settings.DeletingAccountState
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.account.consents.management.ConsentManagementActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change.ChangePasswordActivity
import com.quavatra.biz.api.msc.model.UserAccount

/**
 * The account-deletion screen of [activity]: the mobility service's name and support hotline, and
 * whether the account is pending deletion or being deleted, as [AccountViewModel] holds them.
 * Nothing is drawn below the bar until the account state is known. Back is the activity's own back.
 * Its actions are those of the compiled account screen (account/settings/AccountScreen.kt): delete the account,
 * after a question (the view model requests the closure), and call the support hotline; and the account's settings
 * that no other screen opens: its password and its consents.
 */
@Composable
fun DeleteUserAccountScreen(activity: DeleteUserAccountActivity) {
    val viewModel: AccountViewModel = viewModel(viewModelStoreOwner = activity)
    // The activity shows the view model's snackbar and navigation events.
    LaunchedEffect(viewModel) { activity.observeViewModel(viewModel) }
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.account_options_item_4)) },
                navigationIcon = { TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        val accountState = state.accountState ?: return@Scaffold
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth()) {
            state.mspTitle?.let { Text(it, style = MaterialTheme.typography.h6) }
            // The account's closure has been asked for: it is pending deletion.
            if (accountState == UserAccount.AccountState.CLOSURE_REQUESTED) {
                Text(stringResource(R.string.account_pending_delete), style = MaterialTheme.typography.body1)
            }
            if (state is DeletingAccountState) {
                CircularProgressIndicator(modifier = Modifier.padding(vertical = 16.dp))
            }
            val hotline = state.mspSupportHotline
            if (!hotline.isNullOrEmpty()) {
                Text(stringResource(R.string.account_chip_label_third), style = MaterialTheme.typography.subtitle1)
                Text(hotline, style = MaterialTheme.typography.body1)
            }
            if (!hotline.isNullOrEmpty()) {
                TextButton(onClick = viewModel::onCallSupportClicked) { Text(stringResource(R.string.action_call_support)) }
            }
            TextButton(onClick = { activity.startActivity(Intent(activity, ChangePasswordActivity::class.java)) }) {
                Text(stringResource(R.string.change_password_title))
            }
            TextButton(onClick = { activity.startActivity(Intent(activity, ConsentManagementActivity::class.java)) }) {
                Text(stringResource(R.string.consents_header))
            }
            var asking by remember { mutableStateOf(false) }
            if (accountState != UserAccount.AccountState.CLOSURE_REQUESTED && state !is DeletingAccountState) {
                OutlinedButton(onClick = { asking = true }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(stringResource(R.string.account_options_item_4))
                }
            }
            if (asking) {
                AlertDialog(
                    onDismissRequest = { asking = false },
                    title = { Text(stringResource(R.string.account_options_item_4)) },
                    text = { Text(stringResource(R.string.account_delete_question)) },
                    confirmButton = {
                        TextButton(onClick = { asking = false; viewModel.onDeleteAccountClicked() }) { Text(stringResource(R.string.action_delete)) }
                    },
                    dismissButton = { TextButton(onClick = { asking = false }) { Text(stringResource(R.string.action_cancel)) } },
                )
            }
        }
    }
}
