package app.ridesharing.state

/** The state of the recurring-ride creation's community step: the consent form ([Consent]) or [LoadingStarted]. */
sealed interface RideSharingUiState

/** The rides are being created. */
object LoadingStarted : RideSharingUiState {
    override fun toString(): String = "LoadingStarted"
}

/** The state of the search agents offered after a recurring ride was created ([SuccessAddSearchAgent]). */
interface RecurringRideUiState
