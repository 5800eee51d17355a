/*
 * Groups the inputs for one bar chart: a data series, a baseline series, formatting and labels.
 */
package chart

import app.energy.mapping.TickLabelFormatter
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval

/**
 * The interval may be null, and markerFormatter maps a single point to its marker text.
 */
data class BarChartData(
    val dataSeries: List<BarChartDataPoint>,
    val baselineSeries: List<BarChartDataPoint>,
    val valueFormatter: TickLabelFormatter,
    val unitLabel: String,
    val interval: GalsaLiaDataInterval?,
    val markerFormatter: (BarChartDataPoint) -> FormattedMarkerData,
)
