package app.bars

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.requirements.EnergyBarDrawer

/** Rows of labelled bars (an energy monitor's consumption against its baseline). */
object BarRows {
    /**
     * [label] and [value] above a bar whose first [barWidth] of the width is [color] and whose next [barHeight] is
     * [secondaryColor] (a metering point's filled and unfilled part).
     */
    @Composable
    fun LabeledValueRow(
        modifier: Modifier,
        label: String?,
        value: String?,
        barWidth: Float,
        barHeight: Float,
        color: Color,
        secondaryColor: Color,
    ) {
        Column(modifier = modifier.padding(vertical = 4.dp)) {
            Row {
                label?.let { Text(it, style = MaterialTheme.typography.caption, modifier = Modifier.weight(1f)) }
                value?.let { Text(it, style = MaterialTheme.typography.body2) }
            }
            Canvas(modifier = Modifier.fillMaxWidth().height(20.dp), onDraw = EnergyBarDrawer(barWidth, barHeight, color, secondaryColor))
        }
    }
}
