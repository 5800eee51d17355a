/*
 * Two reusable button bodies, stored as composable lambdas with a RowScope receiver so a button
 * can call them inside its own row. The outlined variant puts an icon beside a label, and the
 * plain variant shows only a label.
 */
package app.keys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.R

import app.compose.util.buttonTextStyle
import app.compose.util.outlinedButtonTextStyle

import com.google.android.gms.common.api.internal.q_2

object ButtonContent {
    /**
     * An inner Row sets an 8dp gap between icon and label and centers both vertically, whatever
     * arrangement the caller's row uses.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and the label
            // after it carries the meaning.
            Icon(
                q_2.B(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.neutral20)
            )
            Text(
                text = stringResource(R.string.ride_sharing_create_trip_button_text),
                color = MaterialTheme.colorScheme.e(),
                style = outlinedButtonTextStyle(MaterialTheme.typography.j)
            )
        }
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ride_sharing_ride_type_option_business),
            color = MaterialTheme.colorScheme.i(),
            style = buttonTextStyle(MaterialTheme.typography.j)
        )
    }
}
