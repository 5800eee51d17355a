/*
 * Lays out a chart screen as a column: a fixed-height header, the chart title and the chart
 * itself. The chart reports marker show and hide events by writing the bar index or null into
 * indexState. The header reads that same state, so it switches between the marker's formatted text
 * and the settings list.
 */
package app.energy.mapping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callback.StateHolder
import app.ui.common.ChartTitle
import app.ui.common.ChartView
import app.ui.common.DetailsCard
import app.ui.common.SettingsList
import chart.BarChartData
import charting.ChartSettings

internal class ScreenContent(
    val model: BarChartData,
    val color: Long,
    val onClick: ChartSettings,
    val indexState: StateHolder<Int?>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The fixed 62 dp height keeps the chart below in place when the header switches
            // between the details card and the settings list.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally).height(62.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Shows the marker details for the selected bar, or the placeholder when none is selected.
                val chartIndex: Int? = indexState.value
                // After the chart reports index 2, this shows model.markerFormatter(2); once the
                // marker hides, the value is null again.
                if (chartIndex != null) {
                    DetailsCard(
                        text = model.markerFormatter(chartIndex)
                    )
                } else {
                    SettingsList(modifier = Modifier)
                }
            }
            ChartTitle(
                chartData = model,
                color = color
            )
            // Both callbacks are wrapped in remember so the same lambda instances are passed on
            // each recomposition.
            ChartView(
                color = color,
                chartData = model,
                chartSettings = onClick,
                onShowMarker = remember {
                    { index: Int ->
                        indexState.value = index
                    }
                },
                onHideMarker = remember {
                    {
                        // Setting null here is what brings the settings list back into the header.
                        indexState.value = null
                    }
                }
            )
        }
    }
}
