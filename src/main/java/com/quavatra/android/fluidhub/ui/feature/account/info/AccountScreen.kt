package com.quavatra.android.fluidhub.ui.feature.account.info

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.license.ActionRunner
import app.license.LicenseViewModel
import app.theme.AppTheme
import com.quavatra.android.fluidhub.R
import androidx.compose.ui.platform.LocalContext
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root.DriverLicenseVerificationRootActivity

/** The account screen's theme: the app's theme ([AppTheme]), light only. */
@Composable
fun AndroidTheme(content: @Composable () -> Unit) = AppTheme(false, content)

/**
 * The account screen in its plainest form (its compiled form is not in the tree): the user's data rows and the
 * driving licence, as the activity's [LicenseViewModel] holds them (the activity starts collectUser on resume), and
 * sign-out. Back is the activity's own back.
 */
@Composable
fun Account() {
    val viewModel: LicenseViewModel = viewModel()
    val items by viewModel.userDataItems.observeAsState()
    val license by viewModel.licenseState.observeAsState()
    val back = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.account_title)) },
                navigationIcon = {
                    TextButton(onClick = { back?.onBackPressedDispatcher?.onBackPressed() }) {
                        Text(stringResource(R.string.back))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())
        ) {
            items.orEmpty().forEach { item ->
                item.label?.let { Text(it, style = MaterialTheme.typography.caption) }
                Text(item.value.orEmpty(), modifier = Modifier.padding(bottom = 12.dp))
            }
            license?.takeIf { it.visible }?.let { state ->
                Text(stringResource(R.string.driving_license), style = MaterialTheme.typography.h6)
                listOfNotNull(state.number, state.expiryDate, state.country, state.statusData?.statusText)
                    .forEach { Text(it) }
                // The licence's verification (its root screen: the automatic check, its status, the manual fallback).
                val context = LocalContext.current
                TextButton(onClick = {
                    context.startActivity(android.content.Intent(context, DriverLicenseVerificationRootActivity::class.java))
                }) { Text(stringResource(R.string.driver_license_verify)) }
            }
            // Sign-out: the device's binding is removed (ActionRunner 0, the view model's unbind), which ends the session.
            OutlinedButton(onClick = ActionRunner(viewModel, 0), modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(R.string.menu_logout))
            }
        }
    }
}
