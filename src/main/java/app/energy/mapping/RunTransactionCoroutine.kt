package app.energy.mapping

import kotlinx.coroutines.Dispatchers
import chart.BarChartData
import chart.model.Transaction
import chart.model.TransactionBlock
import chart.model.TransactionScope
import kotlinx.coroutines.withContext

/** Collects the column series of [series] in a transaction scope and runs a [TransactionBlock] for it. */
suspend fun Transaction.insertSeries(series: BarChartData) {
    val scope = TransactionScope(this)
    // This adds one SeriesRecord holding the data and baseline series.
    SeriesBuilderLambda(series, 1).invoke(scope)
    // This suspends until the block has run with the collected records and extras.
    withContext(Dispatchers.a, TransactionBlock(this, scope.records, scope.extras, null))
}
