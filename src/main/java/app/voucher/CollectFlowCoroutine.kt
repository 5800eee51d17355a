package app.voucher

import com.quavatra.biz.api.msc.model.Spendings

/**
 * Passes every event of [VouchersViewModel.eventsFlow] to [block].
 */
suspend fun VouchersViewModel.collectFlow(block: suspend (Pair<String, List<Spendings>>) -> Unit) {
    // This never returns normally, because collecting a shared flow runs until cancellation.
    eventsFlow.collect { block(it) }
}
