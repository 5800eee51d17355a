/*
 * Lays out a button's inner content as a row: a 15dp resource icon tinted with a resource color,
 * then a resource string, spaced 6dp apart and vertically centred. The text takes its color from
 * the theme color scheme and its style from the theme typography passed through
 * TextStyleUtils.adjust, with a 16sp line height. Being a RowScope lambda, it can be passed
 * straight to a button as content.
 */
package app.ui.lambda2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TextStyleUtils
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
  Row(
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(2131165641),
      contentDescription = null,
      modifier = Modifier.size(Dp(15f)),
      tint = colorResource(2131034353),
    )
    Text(
      text = stringResource(2131888111),
      color = MaterialTheme.colorScheme.e(),
      lineHeight = 16.sp,
      style = TextStyleUtils.adjust(MaterialTheme.typography.j),
    )
  }
}
