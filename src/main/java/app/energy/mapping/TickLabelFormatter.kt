package app.energy.mapping

import chart.BarChartDataPoint
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext as LayoutContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter as AxisFormatter
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.DAY
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.MONTH
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.WEEK
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.YEAR
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint

class TickLabelFormatter(
    private val meteringPoint: GalsaLiaMeteringPoint,
    private val dataSeries: List<BarChartDataPoint>,
) : AxisFormatter {
    override fun format(
        context: LayoutContext,
        coordinate: Double,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): String {
        // The coordinate is truncated. A coordinate with no matching point gets the blank label "
        // ".
        val x = coordinate.toInt()
        val label = dataSeries.firstOrNull { it.x.toInt() == x }?.chartLabelX ?: " "

        return when (meteringPoint.dataInterval) {
            // The day view labels only odd x values, for example 1, 3, 5. Even ones get a blank.
            DAY ->
                if (x % 2 == 0) {
                    " "
                } else {
                    label
                }

            // The month view labels only even x values, for example 0, 2, 4. Odd ones get a
            // blank.
            MONTH ->
                if (x % 2 == 0) {
                    label
                } else {
                    " "
                }

            YEAR, WEEK, null -> label
        }
    }
}
