package app.journey.stops

import app.geo.JourneyInfo
import kotlinx.coroutines.delay

/**
 * Reloads the journey every 30 seconds, cancelling the previous load each time.
 * The first reload happens after the first interval has passed.
 */
internal suspend fun JourneyDetailViewModel.refreshJourney(initialService: JourneyInfo?) {
    val interval = 30_000L
    delay(interval)
    if (interval <= 0L) {
        refreshJob?.cancel()
        refreshJob = loadJourney(initialService?.journeyId, false)
        return
    }
    // Never ends by itself; it stops only when the launching coroutine is cancelled during delay.
    while (true) {
        // Keeps refreshJob pointing at the newest load.
        refreshJob?.cancel()
        refreshJob = loadJourney(initialService?.journeyId, false)
        delay(interval)
    }
}
