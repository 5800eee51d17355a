/*
 * Drives a metering point detail screen. showMeteringPoint takes the navigation parameters and
 * picks the intervals and a starting period. Every change of interval or period then goes through
 * setSelectedDate, which updates the shown period and calls reloadData. reloadData cancels the
 * running load and launches a new one, and loadData fetches the point for the current interval and
 * date. It writes the point, its bar chart and its comparison bars into the single state flow in
 * one update. No load happens until parameters, a selected interval and a date all exist, so
 * showMeteringPoint must come first.
 */
package app.galsalia

import app.billing.result.CommunityConnectionsProvider
import galsalia.GalsaLiaComparisonKt
import androidx.lifecycle.viewModelScope
import app.duration.startOfWeek
import app.energy.mapping.ChartSeriesBuilder
import app.energy.mapping.TickLabelFormatter
import app.nav.destinations.GalsaLiaDetailNavParameters
import chart.BarChartData
import chart.BarChartDataPoint
import chart.FormattedMarkerData
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import java.text.NumberFormat
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class GalsaLiaDetailViewModel(
    private val communityConnectionsProvider: CommunityConnectionsProvider,
    private val tracker: GalsaLiaComparisonKt,
) : BaseViewModel() {

    /**
     * Starts with the loading animation on and everything else empty; every screen change is a
     * copy of this one value, read through uiState.
     */
    val mutableState = MutableStateFlow(
        GalsaLiaDetailViewState(
            showFluidGoLoadingAnimation = true,
            showRefreshIndicator = false,
            displayName = "",
            meteringPoint = null,
            supportedIntervals = listOf(),
            selectedInterval = null,
            selectedDate = null,
            formattedDateInterval = null,
            barChartData = null,
            galsaLiaComparisonBars = null,
        )
    )

    /**
     * Fixed display order for the intervals: the filter in showMeteringPoint keeps this order
     * whatever order the parameters list them in.
     */
    private val supportedIntervals: List<GalsaLiaDataInterval> =
        listOf(
            GalsaLiaDataInterval.YEAR,
            GalsaLiaDataInterval.MONTH,
            GalsaLiaDataInterval.WEEK,
            GalsaLiaDataInterval.DAY,
        )

    /**
     * Set from the parameters' display name in showMeteringPoint and from the loaded point's
     * description in loadData.
     */
    private var title: String? = null
    private var subtitle: String? = null

    /**
     * The load in flight, kept so a newer request can cancel it.
     */
    private var loadJob: Job? = null

    val uiState: StateFlow<GalsaLiaDetailViewState> = mutableState.asStateFlow()

    fun setSelectedDate(selectedDate: OffsetDateTime) {
        // Without a selected interval the date is dropped and nothing loads, since both the period
        // label and the load need an interval.
        val currentSelectedInterval = mutableState.value.selectedInterval ?: return

        // The refresh indicator turns on here, and loadData turns it off in the same update that
        // stores the result.
        mutableState.update { state ->
            state.copy(
                showRefreshIndicator = true,
                selectedDate = selectedDate,
                formattedDateInterval = formatInterval(
                    selectedDate,
                    currentSelectedInterval,
                ),
            )
        }

        reloadData()
    }

    fun reloadData() {
        // Cancelling first stops a load for an earlier period before the new one starts, so
        // loadJob only ever holds the latest request.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(block = DataLoadCoroutine(this))
    }

    /** The monitor and metering point shown, set by [showMeteringPoint]; nothing loads without them. */
    var parameters: GalsaLiaDetailNavParameters? = null

    /**
     * Shows the metering point of [parameters] (the detail destination's arguments): its name, the intervals both
     * the app and the point support (month first where it has one), and the period that the point's overview ends
     * in, which then loads. The same parameters again keep what is shown.
     */
    fun showMeteringPoint(parameters: GalsaLiaDetailNavParameters) {
        if (this.parameters == parameters) return
        this.parameters = parameters
        title = parameters.displayName
        // Keeps the app's intervals that match a decoded entry of the point's list, in the app's
        // order. A point listing DAY and YEAR gets [YEAR, DAY] and, lacking MONTH, starts on YEAR.
        // With no match the selected interval is null, so the following setSelectedDate returns
        // and no load starts.
        val intervals = supportedIntervals.filter { interval ->
            parameters.supportedIntervals.any { GalsaLiaDataInterval.decode(it) == interval }
        }
        mutableState.update {
            it.copy(
                displayName = parameters.displayName,
                supportedIntervals = intervals,
                selectedInterval = intervals.firstOrNull { interval -> interval == GalsaLiaDataInterval.MONTH } ?: intervals.firstOrNull(),
            )
        }
        // Starting on the last date of the point's overview goes through setSelectedDate, which
        // labels the period and triggers the load.
        setSelectedDate(parameters.dataOverviewDataTo)
    }

    /** Shows [interval]'s period around the selected date. */
    fun setSelectedInterval(interval: GalsaLiaDataInterval) {
        // The interval is stored before setSelectedDate reads it to build the period label; with
        // no date yet, only the interval changes.
        mutableState.update { it.copy(selectedInterval = interval) }
        mutableState.value.selectedDate?.let { setSelectedDate(it) }
    }

    /** The next period of the selected interval (a week's starts on its Monday). */
    fun showNextPeriod() {
        val interval = mutableState.value.selectedInterval ?: return
        val date = mutableState.value.selectedDate ?: return
        setSelectedDate(
            when (interval) {
                GalsaLiaDataInterval.DAY -> date.plusDays(1L)
                // Weeks step from their Monday, so a Thursday moves to the following Monday rather
                // than the following Thursday.
                GalsaLiaDataInterval.WEEK -> date.startOfWeek().plusDays(7L)
                // plusMonths clamps the day to the month's length, so the 31st becomes the 30th in
                // a 30-day month and stays the 30th on later steps.
                GalsaLiaDataInterval.MONTH -> date.plusMonths(1L)
                GalsaLiaDataInterval.YEAR -> date.plusYears(1L)
            }
        )
    }

    /** The period before the selected one (a week's starts on its Monday). */
    fun showPreviousPeriod() {
        val interval = mutableState.value.selectedInterval ?: return
        val date = mutableState.value.selectedDate ?: return
        setSelectedDate(
            when (interval) {
                GalsaLiaDataInterval.DAY -> date.minusDays(1L)
                // A Thursday goes to the Monday seven days before its own week's Monday.
                GalsaLiaDataInterval.WEEK -> date.startOfWeek().minusDays(7L)
                GalsaLiaDataInterval.MONTH -> date.minusMonths(1L)
                GalsaLiaDataInterval.YEAR -> date.minusYears(1L)
            }
        )
    }

    /**
     * Loads the metering point's data for the selected interval and date ([DataLoadCoroutine]): the point, its chart
     * (the period's values against the baseline's) and its comparison bars; then the loading and refresh end.
     */
    suspend fun loadData() {
        // Each of these three guards ends the load without touching state, so the loading
        // animation stays on if the screen was never set up.
        val parameters = parameters ?: return
        val interval = mutableState.value.selectedInterval ?: return
        val date = mutableState.value.selectedDate ?: return
        // A null point still clears both loading flags and empties the chart and the comparison
        // bars.
        val point = communityConnectionsProvider.getMeteringPoint(parameters.galsaLiaId, parameters.meteringPointId, interval, date)
        subtitle = point?.description
        mutableState.update {
            it.copy(
                showFluidGoLoadingAnimation = false,
                showRefreshIndicator = false,
                meteringPoint = point,
                barChartData = point?.let { loaded -> barChartData(loaded, interval, date) },
                galsaLiaComparisonBars = point?.let { loaded -> tracker.buildComparisonLabel(loaded.dataOverview, loaded.unit, interval) },
            )
        }
    }

    private fun barChartData(point: GalsaLiaMeteringPoint, interval: GalsaLiaDataInterval, date: OffsetDateTime): BarChartData {
        val data = point.data.orEmpty()
        // Every entry's data value feeds the current series, anchored on the selected date and its
        // week's start.
        val series = ChartSeriesBuilder.buildSeries(interval, date, date.startOfWeek(), data.map { it.data })
        // The baseline's bars carry their own period's labels.
        val baselineDate = data.firstNotNullOfOrNull { it.baselineData }?.from ?: date
        // Entries without baseline data are skipped. The baseline period starts at the first
        // baseline's from date, or at the selected date when no entry has one.
        val baseline = ChartSeriesBuilder.buildSeries(interval, baselineDate, baselineDate.startOfWeek(), data.mapNotNull { it.baselineData })
        // Marker values show at most one decimal: 12.34 with unit kWh reads "12.3 kWh", with the
        // separator following the default locale.
        val number = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
        return BarChartData(
            dataSeries = series,
            baselineSeries = baseline,
            valueFormatter = TickLabelFormatter(point, series),
            unitLabel = point.unit,
            interval = interval,
            markerFormatter = { bar: BarChartDataPoint ->
                val baselineBar = baseline.firstOrNull { it.x == bar.x }
                FormattedMarkerData(
                    label = bar.markerLabel,
                    value = number.format(bar.y) + " " + point.unit,
                    baselineLabel = baselineBar?.markerLabel,
                    baselineValue = baselineBar?.let { number.format(it.y) + " " + point.unit },
                )
            },
        )
    }
}
