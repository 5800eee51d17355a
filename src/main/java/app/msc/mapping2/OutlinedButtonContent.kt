/*
 * Renders icon-and-label content in one of three fixed forms, chosen by the integer given to the
 * constructor: calling the station, navigating, or opening the station map. Each form is an 18 dp
 * purple icon beside primary-colored text. The companion object keeps one shared instance per form
 * for callers to reuse. invoke ignores all three of its arguments and draws only from variant.
 */
package app.msc.mapping2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.asSemiBoldStyle
import functions.TripleArgFunction

/**
 * variant is read only in invoke. The value 0 picks the call form and 1 picks the navigate form.
 * Every other value, negatives included, falls through to the map form.
 */
internal class OutlinedButtonContent(private val variant: Int) : TripleArgFunction<RowScope, Composer, Int, Unit> {

    companion object {
        // Lambdas with no captured variables are singletons
        val firstVariant = OutlinedButtonContent(0)
        val secondVariant  = OutlinedButtonContent(1)
        val thirdVariant  = OutlinedButtonContent(2)
    }

    @Composable
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The RowScope passed as p1 goes unused, so each branch nests its own Row rather than
        // placing children straight into the caller's row.
        when (variant)  {
            // Call form: a phone icon with the call-the-station label, spaced 6 dp apart.
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_call_24),
                        contentDescription = null,
                        tint = colorResource(id = R.color.purple),
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.call_the_station),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // Navigate form: the same layout as variant 0, with only the icon and label resources
            // changed.
            1 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_directions_24),
                        contentDescription = null,
                        tint = colorResource(id = R.color.purple),
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.navigate),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            else -> {
                // The map form differs from the other two: it uses 8 dp spacing instead of 6 dp,
                // and its label is drawn in semi-bold.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This icon comes from an ImageVector getter rather than a drawable resource,
                    // but its size and tint match the other two forms.
                    Icon(
                        imageVector = IconsFilled.getDefault(),
                        contentDescription = null,
                        tint = colorResource(id = R.color.purple),
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.go_to_station_map),
                        style = MaterialTheme.typography.bodyLarge.asSemiBoldStyle(),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
