package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A settings row on [containerColor] (a packed colour): the leading icon, the [label] over the [content], the trailing
 * icon and a switch showing [checked]. A tap on the row or the switch calls [onClick] while [enabled] and not
 * [readOnly].
 */
@Composable
fun BindingAdapters.Companion.SwitchItem(
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    readOnly: Boolean,
    onClick: () -> Unit,
    containerColor: Long,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    content: ComposableLambda
) {
    val active = enabled && !readOnly
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(containerColor.toULong()))
            .clickable(enabled = active, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon()
        Column(modifier = Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.body1)
            content.invoke(currentComposer, 0)
        }
        trailingIcon()
        Switch(checked = checked, onCheckedChange = if (active) { _ -> onClick() } else null, enabled = enabled)
    }
}
