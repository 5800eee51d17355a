package app.calroRen

import androidx.lifecycle.r0
import app.booking11.BookingTicketViewModel
import app.favorites2.CallbackDispatcher
import app.state.CallbackCollector

internal class CollectStateContinuation(
    private val viewModel: BookingTicketViewModel,
    private val callback: CallbackDispatcher

) {
    /**
     * obj is never read. This suspends while collecting, and CallbackCollector passes each state
     * value to callback.
     */
    suspend fun invoke(obj: Any?){
        r0.a(viewModel.state).collect(CallbackCollector(5, callback))
    }


}
