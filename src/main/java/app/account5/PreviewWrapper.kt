/*
 * Dispatches on an integer kind to one of three ticket composables, casting the untyped content to
 * the matching UI model.
 */
package app.account5

import androidx.compose.runtime.Composable
import app.registry.ComposeHelpers
import app.ticket.StatusContentUi
import app.ticket.TicketStatusBar
import app.ticket.ui2.TicketStatusBarUi
import app.ticket.TicketValidSchedule
import app.ticket.ui2.TicketValidScheduleUi

// Renders the ticket section selected by kind again for its content.
@Composable
internal fun PreviewWrapper(kind: Int, content: Any) {
    if (kind == 0) {
        ComposeHelpers.StatusContent(content as StatusContentUi)
        return
    }
    if (kind == 1) {
        TicketStatusBar(content as TicketStatusBarUi)
        return
    }
    // Any kind other than 0 or 1 lands here, so a content of the wrong type throws
    // ClassCastException.
    TicketValidSchedule(content as TicketValidScheduleUi)
}
