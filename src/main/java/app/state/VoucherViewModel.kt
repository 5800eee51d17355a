/*
 * Holds the voucher screen state, which starts as StateReady, and a stream of one-off Boolean–Int
 * event pairs.
 */
package app.state

import app.billing.result.BillingAccountProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ui.state.BaseViewModel

class VoucherViewModel(
    internal val billingAccountProvider: BillingAccountProvider,
) : BaseViewModel() {

    internal val _state = MutableStateFlow<State>(StateReady.INSTANCE)
    val state: StateFlow<State> = _state

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for active collectors.
     */
    internal val _events = MutableSharedFlow<Pair<Boolean, Int>>()
    val events: SharedFlow<Pair<Boolean, Int>> = _events
}
