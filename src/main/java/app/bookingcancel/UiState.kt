package app.bookingcancel

/**
 * The state of the cancel-booking screen ([BookingCancelViewModel.uiState]): [Idle] until the user confirms,
 * [Loading] while the cancellation runs, then [Success], [Failed] (the server did not cancel), [KnownError] (the server
 * refuses: cancellation not possible) or [Error] (any other error; a snackbar is shown too).
 */
sealed interface UiState {
    object Idle : UiState

    object Loading : UiState

    object KnownError : UiState

    object Error : UiState

    object Failed : UiState

    object Success : UiState
}
