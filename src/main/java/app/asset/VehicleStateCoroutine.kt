/*
 * Emits RefreshEvent first, then forwards every result of vehicleUnlock from a fresh inner flow to
 * this collector.
 */
package app.asset

import app.billing.result.RefreshEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend inline fun FlowCollector<TspResult>.vehicleState(
    state: BookingState,
    token: String,
    handleAsPwFree: Boolean
) {
    emit(RefreshEvent)

    val vehicleUnlockFlow = flow<TspResult> { vehicleUnlock(state, handleAsPwFree, token) }

    emitAll(vehicleUnlockFlow)
}
