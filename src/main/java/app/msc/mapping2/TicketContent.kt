/*
 * Holds a ticket's display fields and, when invoked during composition, stacks a toggle row above
 * a block of journey details. The details sit inside AnimatedVisibility, which is keyed on
 * enabled. Switching enabled between compositions animates the details in or out while the row
 * stays on screen.
 */
package app.msc.mapping2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.ContentLambda
import java.time.OffsetDateTime

internal class TicketContent(
    val imageBytes: ByteArray?,
    val title: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val onDismiss: () -> Unit,
    val situations: List<String>,
    val departureTime: OffsetDateTime?,
    val journeyPointId: String?,
    val platform: String?,
    val serviceDestination: String?,
    val transitName: String?,
    val startTime: OffsetDateTime?,
    val endTime: OffsetDateTime?
) {
    @Composable
    operator fun invoke() {
        Column {
            toggleRow(
                imageBytes = imageBytes,
                text = title,
                onClick = onClick,
                enabled = enabled,
                null,
                onDismiss = onDismiss
            )
            // The same enabled flag is passed to toggleRow and also gates this block, so the two
            // always agree on whether the ticket is active.
            AnimatedVisibility(visible = enabled) {
                ContentLambda(
                    situations,
                    departureTime,
                    journeyPointId,
                    platform,
                    serviceDestination,
                    transitName,
                    startTime,
                    endTime,
                    6
                ).invoke()
            }
        }
    }
}
