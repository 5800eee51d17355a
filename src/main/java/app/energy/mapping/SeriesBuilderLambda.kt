package app.energy.mapping

import chart.BarChartData
import chart.model.ColumnSeriesScope
import chart.model.SeriesRecord
import chart.model.TransactionScope
import kotlin.jvm.internal.Lambda

/**
 * Builds the column series of a bar chart. Kind 0 fills a [ColumnSeriesScope] with the data and the
 * baseline series; any other kind adds such a column series to a [TransactionScope].
 */
class SeriesBuilderLambda(
    private val series: BarChartData,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        // Kind 0 adds the data series first and the baseline second. Each series' x and y lists
        // come from the same list, so their lengths are equal.
        when (kind) {
            0 -> {
                val scope = receiver as ColumnSeriesScope
                scope.addSeries(series.dataSeries.map { it.pointX }, series.dataSeries.map { it.pointY })
                scope.addSeries(series.baselineSeries.map { it.pointX }, series.baselineSeries.map { it.pointY })
            }
            else -> {
                // Any kind other than 0 builds a fresh scope through kind 0 and records its
                // entries as a single SeriesRecord.
                val transaction = receiver as TransactionScope
                val scope = ColumnSeriesScope()
                SeriesBuilderLambda(series, 0).invoke(scope)
                transaction.records.add(SeriesRecord(scope.entries))
            }
        }
    }
}
