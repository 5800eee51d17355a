package com.quavatra.android.fluidhub.ui.galsalia

import androidx.compose.foundation.clickable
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
import galsalia.NamedMeteringPoint
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.galsalia.GalsaLiaComposables
import app.nav.destinations.GalsaLiaDetail
import app.nav.destinations.GalsaLiaDetailNavParameters
import app.ui.lifecycle2.NavigationRoute
import java.time.OffsetDateTime

/**
 * The energy monitors of the community [communityId]: their list, whose metering point opens its detail
 * (energy_monitor_detail, GalsaLiaDetail's route, with the point's arguments as the compiled graph passed them).
 */
@Composable
fun GalsaLiaContent(communityId: String, activity: ThemedActivity) {
    val navigator = rememberNavController()
    NavHost(navigator, startDestination = "energy_monitors") {
        composable("energy_monitors") {
            MonitorList(communityId, activity) { point ->
                NavigationRoute(navigator, 3).invoke(
                    GalsaLiaDetailNavParameters(
                        point.galsaLiaId, point.meteringPoint.identifier, point.displayName,
                        point.meteringPoint.supportedIntervals.map { it.toString() },
                        // Without an overview the detail starts at the current time.
                        point.meteringPoint.dataOverview?.data?.to ?: OffsetDateTime.now(),
                    )
                )
            }
        }
        composable(GalsaLiaDetail.INSTANCE.route) { entry ->
            val arguments = entry.arguments
            val dataTo = arguments?.getString("dataOverviewDataTo")
            val parameters = if (arguments != null && dataTo != null) {
                listOf("galsaLiaId", "meteringPointId", "displayName", "supportedIntervals").map { arguments.getString(it) }
                    .takeIf { null !in it }?.let { (id, pointId, name, intervals) ->
                        GalsaLiaDetailNavParameters(id!!, pointId!!, name!!, intervals!!.split(","), OffsetDateTime.parse(dataTo))
                    }
            } else null
            // A destination without its arguments leaves.
            if (parameters != null) GalsaLiaComposables.GalsaLiaScreen(parameters, navigator::popBackStack)
            else LaunchedEffect(entry) { navigator.popBackStack() }
        }
    }
}

/**
 * The energy monitors of the community [communityId] ([MonitorListViewModel]): per metering point the monitor's name,
 * the point's description and unit, and its comparison bars' labels (this month against the last); a progress bar
 * until they are loaded. A point's row opens it ([onPoint]).
 */
@Composable
private fun MonitorList(communityId: String, activity: ThemedActivity, onPoint: (NamedMeteringPoint) -> Unit) {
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
                    Column(modifier = Modifier.fillMaxWidth().clickable { onPoint(point) }.padding(16.dp)) {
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
