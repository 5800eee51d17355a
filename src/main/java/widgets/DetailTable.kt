package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled table of label / value rows (the account settings' login and phone sections). */
object detailTable {

    /** Shows [title] above one row per pair of [rows]: the label on the left, its value beside it. */
    @Composable
    fun c(title: String, rows: List<Pair<String, String>>, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            rows.forEach { (label, value) ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                    Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(text = value, modifier = Modifier.weight(2f), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
