package app.booking4

import kotlinx.coroutines.delay

suspend fun refreshLoop(owner: BookingDetailViewModel) {
    val interval = 60_000L
    delay(0L)
    // Without a positive interval the card is updated only once
    if (interval <= 0L) {
        owner.updateInfoCard(doRefresh = false)
        return
    }
    // Runs until the job is cancelled, updating once per minute.
    while (true) {
        owner.updateInfoCard(doRefresh = false)
        delay(interval)
    }
}
