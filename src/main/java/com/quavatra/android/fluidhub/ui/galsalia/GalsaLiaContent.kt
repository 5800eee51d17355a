package com.quavatra.android.fluidhub.ui.galsalia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import galsalia.MonitorListViewModel

/**
 * The energy monitors of the community [communityId] ([MonitorListViewModel]): per metering point the monitor's name,
 * the point's description and unit, and its comparison bars' labels (this month against the last); a progress bar
 * until they are loaded.
 */
@Composable
fun GalsaLiaContent(communityId: String, activity: ThemedActivity) {
    val viewModel: MonitorListViewModel = viewModel(viewModelStoreOwner = activity)
    LaunchedEffect(communityId) {
        // The activity shows the view model's snackbar and navigation events.
        activity.observeViewModel(viewModel)
        // The id is kept so that a refresh reloads the same community's monitors.
        viewModel.selectedMonitorId = communityId
        viewModel.loadMonitors(communityId)
    }
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.energy_monitor_title)) },
                navigationIcon = { TextButton(onClick = activity::onBackPressed) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading || state.isUserRefreshing) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            LazyColumn {
                items(state.namedMeteringPoints) { point ->
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(point.displayName, style = MaterialTheme.typography.subtitle1)
                        point.meteringPoint.description?.let { Text(it, style = MaterialTheme.typography.body2) }
                        Text(point.meteringPoint.unit, style = MaterialTheme.typography.caption)
                        point.galsaLiaComparisonBars?.let { bars ->
                            listOfNotNull(bars.primary, bars.secondary).forEach { bar ->
                                Text(listOfNotNull(bar.dateLabel, bar.consumptionLabel).joinToString(": "))
                            }
                            bars.comparison?.let { Text(it.deltaLabel + " " + it.compareLabel) }
                        }
                    }
                    Divider()
                }
            }
        }
    }
}
