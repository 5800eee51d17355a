/*
 * Holds one full snapshot of the metering point detail screen, replaced by copy on every change.
 * It carries the loading flags, the name, the selectable intervals, the chosen interval and date
 * with their label, and the loaded point with its chart and comparison bars.
 */
package app.galsalia

import chart.BarChartData
import app.ui.requirements.GalsaLiaComparisonBarsUi
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import java.time.OffsetDateTime

data class GalsaLiaDetailViewState(
    val showFluidGoLoadingAnimation: Boolean,
    val showRefreshIndicator: Boolean,
    val displayName: String,
    val meteringPoint: GalsaLiaMeteringPoint?,
    val supportedIntervals: List<GalsaLiaDataInterval>,
    val selectedInterval: GalsaLiaDataInterval?,
    val selectedDate: OffsetDateTime?,
    val formattedDateInterval: String?,
    val barChartData: BarChartData?,
    val galsaLiaComparisonBars: GalsaLiaComparisonBarsUi?,
)
