/*
 * Collects the ticket view model's LiveData state as a Flow and hands each emitted value to a
 * CallbackCollector built with mode 5 around callback.
 */
package app.calroRen

import androidx.lifecycle.asFlow
import app.booking11.BookingTicketViewModel
import app.favorites2.CallbackDispatcher
import app.state.CallbackCollector

internal class CollectStateContinuation(
    private val viewModel: BookingTicketViewModel,
    private val callback: CallbackDispatcher

) {
    /**
     * Suspends for as long as collection runs. A LiveData-backed flow ends only when the calling
     * coroutine is cancelled.
     */
    suspend fun invoke(obj: Any?){
        viewModel.state.asFlow().collect(CallbackCollector(5, callback))
    }


}
