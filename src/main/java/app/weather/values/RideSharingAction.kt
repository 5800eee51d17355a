package app.weather.values

/**
 * State of the ride-sharing request dialog ([RideSharingViewModel.uiState]): [initialState] until
 * [ConfirmRideCoroutine] asks about a passenger ([ConfirmRideAction]), then [confirmedState] or
 * [failedState] once [ConfirmRequestCoroutine] has sent the answer.
 */
abstract class RideSharingAction

/** Nothing asked yet. */
val initialState: RideSharingAction
    get() = SingleCondition.instance

/** The request was answered and the server accepted it. */
val confirmedState: RideSharingAction
    get() = ConditionType.firstInstance

/** The request could not be answered. */
val failedState: RideSharingAction
    get() = ConditionType.secondInstance
