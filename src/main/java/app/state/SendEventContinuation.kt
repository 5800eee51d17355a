package app.state

/**
 * Collects the view model's one-off events and hands each of them to [onEvent].
 */
internal suspend fun VoucherViewModel.collectEvents(onEvent: (Pair<Boolean, Int>) -> Unit) {
    // Never returns normally, because collecting a SharedFlow only ends when the calling coroutine
    // is cancelled.
    events.collect { onEvent(it) }
}
