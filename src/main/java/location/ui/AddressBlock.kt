/*
 * Lays out an address item as a start-aligned column with 8 dp gaps: an optional title, a subtitle
 * built from the location and address names, and booking details when primary or secondary data
 * exists. Each piece is skipped when its data is missing or its hide flag is set.
 */
package location.ui

import address.AddressItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.asTextStyle
import booking.BookingDetailContent

internal class AddressBlock(
    private val spacing: Float,
    private val item: AddressItem,
    private val hideTitle: Boolean,
    private val hideSubtitle: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(spacing.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is shown only when it is non-null and hideTitle is false.
            item.title?.takeIf { !hideTitle }?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.asTextStyle(),
                )
            }

            val info = item.info
            val location = info?.location?.name
            val address = info?.address?.name
            // Null names are dropped before joining. Location "Dock" with a null address gives
            // "Dock", and both names present give "Dock, Main St". Both null give an empty string,
            // which becomes null, so no Text is composed.
            listOfNotNull(location, address)
                .joinToString(", ")
                .ifEmpty { null }
                ?.takeIf { !hideSubtitle }
                ?.let {
                    Text(
                        text = it,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

            if (info?.primary != null || info?.secondary != null) {
                BookingDetailContent.Content(
                    primary = info?.primary,
                    secondary = info?.secondary
                )
            }
        }
    }

}
