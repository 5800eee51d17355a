/*
 * Runs a booking cancellation and reports it through a state flow. cancelBooking sets Loading,
 * then calls processBooking in the view model scope. The outcome becomes KnownError, Error, Failed
 * or Success. bookingId must be set before the call.
 */
package app.bookingcancel

import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import app.booking9.BookingRepositoryImpl
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.ErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookingCancelViewModel(private val bookingProvider: BookingProvider) : BaseViewModel() {
    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * Read-only view of _uiState, which starts at Idle.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    var bookingId: String? = null

    fun cancelBooking() {
        val id: String? = bookingId
        // With no id, nothing is launched and the state keeps its previous value.
        if (id != null) {
            _uiState.value = UiState.Loading
            viewModelScope.launch {
                val result = (bookingProvider as BookingRepositoryImpl).processBooking(id)
                val data = result.data
                // No data means the call failed, so the error's code picks the state.
                if (data == null) {
                    val error = result.error as ServerError?
                    val code: ErrorCode? = error?.errorCode
                    // error codes mapped to 1 get their own state, all others show the default snackbar
                    val state: UiState = if ((if (code == null) -1 else BookingCancelErrorMappings.`$SwitchMap$com$quavatra$biz$api$msc$model$ErrorCode`[code.ordinal]) == 1) {
                        UiState.KnownError
                    } else {
                        showDefaultSnackbar()
                        UiState.Error
                    }
                    _uiState.value = state
                } else if (!(data as BookingProcessResult).success) {
                    _uiState.value = UiState.Failed
                } else {
                    // Re-checks the same data as a nullable type before setting Success.
                    val processResult = result.data as BookingProcessResult?
                    if (processResult != null && processResult.success) {
                        _uiState.value = UiState.Success
                    }
                }
            }
        }
    }
}
