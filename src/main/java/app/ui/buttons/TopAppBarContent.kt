/*
 * Draws one of three top-of-screen layouts chosen by mode and wires the same two callbacks into
 * whatever controls that layout has. Mode 0 is a title bar, mode 1 a row with a wide clickable
 * field, and any other mode a padded column with a heading and two action entries. In every layout
 * navigationIcon drives the first control and actions the second, even where those controls are
 * not a navigation icon or an actions menu.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.ActionButton
import app.ui.components.IconButton
import app.ui.fields.ClickableField
import app.ui.text.asBoldStyle
import app.ui.toolbar.showActionButton
import app.ui.toolbar.showIconButton

public class TopAppBarContent(
  private val mode: Int,
  private val navigationIcon: () -> Unit,
  private val actions: () -> Unit,
) {
  @Composable
  public operator fun invoke(scope: Any) {
    // Only the fallback branch reads scope, and it casts scope to PaddingValues; calling that
    // branch with anything else throws.
    when (mode) {
      0 -> {

        Column {
          Row(
            modifier = Modifier.fillMaxWidth().padding(end = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            showIconButton(navigationIcon)
            Spacer(Modifier.width(20.dp))
            Text(
              text = stringResource(R.string.calendar),
              color = MaterialTheme.colors.onSurface,
              style = MaterialTheme.typography.h2.asBoldStyle()
            )

            // Takes all the width left in the row, which pushes the action button to the end edge.
            Spacer(Modifier.weight(1f))
            showActionButton(actions)

          }
        }
      }
      1 -> {

        Row(
          modifier = Modifier.padding(horizontal = 12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // weight(1f) lets the field fill the row's spare width, so the icon button keeps its
          // natural size on the right.
          ClickableField(Modifier.weight(1f), navigationIcon)
          Spacer(Modifier.width(12.dp))
          IconButton(actions)

        }
      }
      else -> {

        // Mode 2: Compose content with 3 children
        Column(
          modifier = Modifier.padding(scope as PaddingValues),
        ) {
          Text(
            text = stringResource(R.string.begin),
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp).padding(horizontal = 12.dp),
            style = MaterialTheme.typography.h6
          )

          // Each ActionButton takes an icon and two strings. The first one fires navigationIcon
          // and the second fires actions.
          ActionButton(
            Modifier.padding(horizontal = 12.dp).padding(bottom = 8.dp),
            painterResource(2131165910),
            stringResource(2131888337),
            stringResource(2131888336),
            navigationIcon
          )

          ActionButton(
            Modifier.padding(horizontal = 12.dp).padding(bottom = 8.dp),
            painterResource(2131165641),
            stringResource(R.string.location_info),
            stringResource(2131888334),
            actions
          )
        }

      }
    }
  }
}
