/*
 * Publishes the event that matches a SearchType on source.events, choosing it by the enum
 * constant's position rather than its name.
 */
package app.favorites

import app.billing.result.SearchType
import app.billing.result.FirstSearchTypeEvent
import app.billing.result.FourthSearchTypeEvent
import app.billing.result.FifthSearchTypeEvent
import app.billing.result.SixthSearchTypeEvent

class FavoriteStatusEmitter(private val status: SearchType, private val source: TspAreaRepository) {
    suspend fun emit() {
        // Only some search types produce an event; the others are ignored.
        when (status.ordinal) {
            // Ordinals 1 and 2 fall through to else and send nothing, so reordering SearchType's
            // constants changes which event is sent.
            0 -> source.events.emit(FirstSearchTypeEvent)
            3 -> source.events.emit(FourthSearchTypeEvent)
            4 -> source.events.emit(FifthSearchTypeEvent)
            5 -> source.events.emit(SixthSearchTypeEvent)
            else -> Unit
        }
    }
}
