/*
 * Exposes DrawChip, which passes its modifier, row padding, string resource, selection state, icon
 * and click handler unchanged to ComposeScreens.SelectableChip and draws nothing itself.
 */
package app.rewards.points

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widgets.ComposeScreens

@Composable
fun DrawChip(modifier     : Modifier,
             paddingRow   : Int,
             @StringRes name     : Int,
             selected     : Boolean,
             icon         : Int,
             onClicked    : () -> Unit
)
        = ComposeScreens.SelectableChip(modifier, paddingRow, name, selected, icon, onClicked)
