/*
 * Lists the bundled third-party projects from LicensesViewModel's uiState in a scrolling column.
 * Each project gets a block with its name, an optional version and, for each licence, its name and
 * URL. A top bar holds a back button that calls onBack. The view model is handed to the hosting
 * ThemedActivity once for observation, and the list redraws each time uiState emits a new list.
 */
package com.quavatra.android.fluidhub.ui.feature.licenses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.keys.LicensesViewModel
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R

/**
 * The third-party projects the app bundles, each with its version and licences, as
 * [LicensesViewModel] loads them. The back action is the activity's.
 */
@Composable
fun OpenSourceLicenseScreen(onBack: () -> Unit) {
    val viewModel: LicensesViewModel = viewModel()
    // The hosting activity shows the view model's snackbar and navigation events.
    val activity = LocalContext.current as? ThemedActivity
    // The effect is keyed on the view model, so observation is registered once per view model
    // instance, not on every recomposition. If the context is not a ThemedActivity, the safe call
    // skips it.
    LaunchedEffect(viewModel) { activity?.observeViewModel(viewModel) }
    val projects by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.open_source_licenses_title)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Rows are keyed by id so they keep their identity when the list changes. LazyColumn
            // needs these keys to be distinct within the list.
            items(projects, key = { it.id }) { item ->
                val project = item.thirdPartyProject
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(project.project, style = MaterialTheme.typography.subtitle1)
                    // A project without a version gets no caption line.
                    project.version?.let { Text(it, style = MaterialTheme.typography.caption) }
                    // Each licence adds two lines, its name and then its URL. A project with an
                    // empty licence list shows only its name and version.
                    project.licenses.forEach { licence ->
                        Text(licence.license, style = MaterialTheme.typography.body2)
                        Text(licence.licenseURL, style = MaterialTheme.typography.caption)
                    }
                }
                // The divider follows every project, including the last one.
                Divider()
            }
        }
    }
}
