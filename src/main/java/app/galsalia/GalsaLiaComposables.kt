package app.galsalia

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.requirements.GalsaLiaBarComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nav.destinations.GalsaLiaDetailNavParameters
import chart.BarChartData
import chart.BarChartDataPoint
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval

/** The energy monitor's metering point detail: the destination of the monitor list's rows. */
object GalsaLiaComposables {

    /**
     * The detail destination of [parameters]: its view model, kept with the destination and made by the app's
     * view-model factory (the activity's), shows the metering point; [onBackClicked] leaves it.
     */
    @Composable
    fun GalsaLiaScreen(parameters: GalsaLiaDetailNavParameters, onBackClicked: () -> Unit) {
        val activity = LocalContext.current as ComponentActivity
        val viewModel: GalsaLiaDetailViewModel = viewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current ?: activity,
            factory = activity.defaultViewModelProviderFactory,
        )
        GalsaLiaDetail(viewModel, parameters, onBackClicked)
    }

    /**
     * The metering point of [parameters]: the monitor's name, the intervals to choose, the period shown with the
     * previous and next ones, the point's description and unit, the chart of the period's values against the
     * baseline's (a tapped bar's values above it) and the comparison of the period with its baseline.
     */
    @Composable
    fun GalsaLiaDetail(viewModel: GalsaLiaDetailViewModel, parameters: GalsaLiaDetailNavParameters, onBackClicked: () -> Unit) {
        LaunchedEffect(parameters) { viewModel.showMeteringPoint(parameters) }
        val state by viewModel.uiState.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(state.displayName) },
                    navigationIcon = { TextButton(onClick = onBackClicked) { Text(stringResource(R.string.back)) } },
                )
            }
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                if (state.showFluidGoLoadingAnimation || state.showRefreshIndicator) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    state.supportedIntervals.forEach { interval ->
                        // The selected interval's button is off.
                        TextButton(onClick = { viewModel.setSelectedInterval(interval) }, enabled = interval != state.selectedInterval) {
                            Text(stringResource(intervalLabel(interval)))
                        }
                    }
                }
                state.formattedDateInterval?.let { period ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = viewModel::showPreviousPeriod) {
                            Icon(Icons.Default.KeyboardArrowLeft, contentDescription = stringResource(R.string.energy_monitor_previous))
                        }
                        Text(period, style = MaterialTheme.typography.subtitle1, modifier = Modifier.weight(1f))
                        IconButton(onClick = viewModel::showNextPeriod) {
                            Icon(Icons.Default.KeyboardArrowRight, contentDescription = stringResource(R.string.energy_monitor_next))
                        }
                    }
                }
                state.meteringPoint?.let { point ->
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        point.description?.let { Text(it, style = MaterialTheme.typography.body2) }
                        Text(point.unit, style = MaterialTheme.typography.caption)
                    }
                }
                state.barChartData?.takeIf { it.dataSeries.isNotEmpty() }?.let { EnergyChart(it) }
                state.galsaLiaComparisonBars?.let { bars ->
                    Column(modifier = Modifier.padding(16.dp)) {
                        // The period's bar, then the baseline's, each filled to its share of the larger.
                        listOfNotNull(bars.primary to MaterialTheme.colors.primary, bars.secondary?.let { it to Color.Gray }).forEach { (bar, color) ->
                            GalsaLiaBarComposable(Modifier.fillMaxWidth(), bar.dateLabel, bar.consumptionLabel, bar.percentFilled,
                                bar.percentUnfilled, color, color.copy(alpha = 0.2f))()
                        }
                        bars.comparison?.let { Text(it.deltaLabel + " " + it.compareLabel) }
                    }
                }
            }
        }
    }

    private fun intervalLabel(interval: GalsaLiaDataInterval): Int = when (interval) {
        GalsaLiaDataInterval.DAY -> R.string.energy_interval_day
        GalsaLiaDataInterval.WEEK -> R.string.energy_interval_week
        GalsaLiaDataInterval.MONTH -> R.string.energy_interval_month
        GalsaLiaDataInterval.YEAR -> R.string.energy_interval_year
    }

    /** The period's bars beside the baseline's, labelled by the chart's tick formatter; a tapped bar's values show above. */
    @Composable
    private fun EnergyChart(data: BarChartData) {
        var selected by remember(data) { mutableStateOf<BarChartDataPoint?>(null) }
        val model = remember(data) {
            CartesianChartModel(ColumnCartesianLayerModel.build {
                series(data.dataSeries.map { it.x }, data.dataSeries.map { it.y })
                if (data.baselineSeries.isNotEmpty()) series(data.baselineSeries.map { it.x }, data.baselineSeries.map { it.y })
            })
        }
        val markerListener = remember(data) {
            object : CartesianMarkerVisibilityListener {
                override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
                    selected = data.dataSeries.firstOrNull { it.x.toDouble() == targets.firstOrNull()?.x }
                }

                override fun onUpdated(marker: CartesianMarker, targets: List<CartesianMarker.Target>) = onShown(marker, targets)

                override fun onHidden(marker: CartesianMarker) {
                    selected = null
                }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            selected?.let { bar ->
                val marker = data.markerFormatter(bar)
                Text(listOfNotNull(marker.label, marker.value).joinToString(": "), style = MaterialTheme.typography.body2)
                if (marker.baselineValue != null) {
                    Text(listOfNotNull(marker.baselineLabel, marker.baselineValue).joinToString(": "), style = MaterialTheme.typography.caption)
                }
            }
            CartesianChartHost(
                chart = rememberCartesianChart(
                    rememberColumnCartesianLayer(),
                    startAxis = VerticalAxis.rememberStart(),
                    bottomAxis = HorizontalAxis.rememberBottom(valueFormatter = data.valueFormatter),
                    marker = rememberDefaultCartesianMarker(label = rememberTextComponent()),
                    markerVisibilityListener = markerListener,
                ),
                model = model,
                modifier = Modifier.fillMaxWidth().height(220.dp),
            )
        }
    }
}
