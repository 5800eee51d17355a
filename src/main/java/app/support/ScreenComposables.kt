package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ScreenComposables {
    /**
     * A distance's change: the optional [label], the signed [diff] (green when it grows, red when it shrinks) out of
     * the [total], and the optional count [dist].
     */
    @Composable
    fun DistanceChangeLabel(modifier: Modifier, diff: Double, total: Double, dist: Int?, label: String?) {
        Row(modifier = modifier) {
            if (label != null) Text("$label ", style = MaterialTheme.typography.body2)
            Text(
                String.format("%+.1f", diff),
                color = if (diff >= 0) Color(0xFF2E7D32) else Color(0xFFC62828),
                style = MaterialTheme.typography.body2
            )
            Text(String.format(" / %.1f", total), style = MaterialTheme.typography.body2)
            if (dist != null) Text(" ($dist)", style = MaterialTheme.typography.body2)
        }
    }
}
