/*
 * Holds the current trip and the outputs of a classification save. resultLiveData carries the
 * returned flag and messageLiveData carries a display flag set by the fragment. eventFlow carries
 * one-shot events, exposed read-only as eventState.
 */
package app.trip4

import androidx.lifecycle.MutableLiveData
import app.favorites.LogBookRepository
import com.quavatra.biz.api.msc.model.Trip
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ui.state.BaseViewModel

class SingleTripViewModel(
    val logbookProvider: LogBookRepository
) : BaseViewModel() {
    var trip: Trip? = null
    val resultLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<Boolean>()
    val eventFlow = MutableSharedFlow<Boolean>()
    val eventState = eventFlow.asSharedFlow()
}
