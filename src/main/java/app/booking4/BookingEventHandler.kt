/*
 * Routes one untyped event to the booking detail view model, choosing the route by the mode fixed
 * at construction. Each branch casts the event to the type it expects, so a mismatched event makes
 * the cast throw instead of being ignored.
 */
package app.booking4

import androidx.lifecycle.viewModelScope
import app.ui.event.EffectiveCostsRequest
import app.ui.event.UiEvent
import kotlinx.coroutines.launch
import app.payment2.BookingDetailPaymentCard

/**
 * [mode] 0 forwards a [UiEvent], 1 handles a support hotline number,
 * any other value opens the effective costs of a [BookingDetailPaymentCard].
 */
class BookingEventHandler(
    private val viewModel2: BookingDetailViewModel,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> viewModel2.sendEvent(event as UiEvent)
            1 -> {
                val mspSupportHotline = event as String
                // Launched in the view model's scope, so the hotline call is cancelled when the
                // view model is cleared.
                viewModel2.viewModelScope.launch {
                    viewModel2.callSupportHotline(mspSupportHotline)
                }
            }

            else -> {
                val payment = event as BookingDetailPaymentCard
                val effectiveCosts = payment.effectiveCosts
                // A payment card without effective costs sends no event at all.
                if (effectiveCosts != null) viewModel2.sendEvent(
                    EffectiveCostsRequest(
                        effectiveCosts
                    )
                )
            }
        }
    }
}
