package app.ui.helpers2

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/** An on/off switch showing [selected]; a tap calls [onClick] (app.ui.components.ToggleComposeLambda). */
@Composable
fun ToggleButton(enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
    Switch(checked = selected, onCheckedChange = { onClick() }, enabled = enabled)
}
