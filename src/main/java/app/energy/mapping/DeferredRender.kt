/*
 * Captures the arguments of one of two composables so that call can be replayed later through
 * invoke: kind 0 draws ChartView and kind 1 draws TspInfoRow. Each public constructor fixes the
 * kind and stores its arguments in shared untyped slots, and invoke casts them back to the types
 * that constructor took.
 */
package app.energy.mapping

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.compose.util.TspInfoRow
import app.trip.ui.RouteLegTimeInfoUi
import app.ui.common.ChartView
import chart.BarChartData
import charting.ChartSettings

/**
 * size holds the chart color for kind 0 and the icon for kind 1; model, image, callback and action
 * likewise change meaning with kind.
 */
internal class DeferredRender private constructor(
    private val kind: Int,
    private val size: Long,
    private val model: Any?,
    private val image: Any?,
    private val callback: Any?,
    private val action: Any?,
    val changed: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any kind other than 0 goes to TspInfoRow; the casts hold because each constructor pairs
        // its kind with matching slot types.
        when (kind) {
            0 -> ChartView(
                color = size,
                chartData = model as BarChartData,
                chartSettings = image as ChartSettings,
                onShowMarker = callback as Function1<Int, Unit>,
                onHideMarker = action as Function0<Unit>
            )

            else -> TspInfoRow(
                title = model as String?,
                icon = size,
                bitmap = image as Bitmap?,
                headerPrimary = callback as String?,
                headerDetail = action as RouteLegTimeInfoUi?
            )
        }
    }

    constructor(
        color: Long,
        chartData: BarChartData,
        chartSettings: ChartSettings,
        onShowMarker: Function1<Int, Unit>,
        onHideMarker: Function0<Unit>,
        changed: Int
    ) : this(0, color, chartData, chartSettings, onShowMarker, onHideMarker, changed)

    /**
     * icon goes into size and value into model, the slots invoke reads for kind 1.
     */
    constructor(
        value: String,
        icon: Long,
        model: Bitmap,
        product: String?,
        bounds: RouteLegTimeInfoUi?,
        changed: Int
    ) : this(1, icon, value, model, product, bounds, changed)
}
