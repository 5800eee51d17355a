/*
 * Supplies composable lambdas with fixed sample data for previews: one lays out a full ticket
 * card, the other draws a small check icon. Both are plain properties on an object, so each
 * preview reuses the same lambda instance.
 */
package app.account5
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.common2.InfoCard
import app.ticket.ui2.OriginDestination
import app.ticket.ui2.TicketHeaderUi
import app.ticket.ui2.TicketStatusBarUi
import app.ticket.ui2.TicketValidScheduleUi
import app.ticket.TicketValidity

internal object PreviewLambda {
    val previewLambda: @Composable () -> Unit = {
        Column {
            // Arguments are positional, so their order must match InfoCard's parameter order; the
            // status bar marks the ticket NOT_YET_VALID, and the list's first Pair has a null
            // title, showing an untitled info row.
            InfoCard(
                Modifier.padding(16.dp),
                TicketStatusBarUi("Valid from 12.01.2024, 10:02", TicketValidity.NOT_YET_VALID),
                TicketHeaderUi("Example Taxi", "First class", true),
                "12345678",
                OriginDestination("Sample Street 1", "Wien Haupbahnhof"),
                TicketValidScheduleUi("12.01.2024, 10:02", "13.01.2024, 10:02"),
                listOf(
                    Pair(null, "You'll get a message 10 min before start"),
                    Pair(
                        "Passenger information",
                        "Traveller 1: Alex Sample, Needs: Wheelchair\nTraveller 2: Alex Sample, Date of Birth: 20.10.1978\nTraveller 3"
                    ),
                    Pair("Agencies", "Wiener Linien, ÖBB")
                ),
                true
            )
        }
    }

    /**
     * The icon has no content description, so accessibility services skip it; its size is fixed at
     * 16dp.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.baseline_check_circle_outline_24),
            null,
            Modifier.size(16.dp)
        )
    }
}
