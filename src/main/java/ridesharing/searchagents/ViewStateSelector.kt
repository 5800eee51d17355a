/*
 * Function values that test a screen state for one subtype, returning it on the Right or the
 * unchanged state on the Left, and that read the agents or notification preference from a typed
 * state.
 */
package ridesharing.searchagents

import arrow.core.Either
import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate

/**
 * Any state that is not loaded, including a refreshing one, goes Left.
 */
internal val loadedViewStateMapper: (ParkingUiState) -> Either<ParkingUiState, LoadedViewState> = { uiState ->
    if (uiState is LoadedViewState) Either.Right(uiState) else Either.Left(uiState)
}

internal val refreshViewStateMapper: (ParkingUiState) -> Either<ParkingUiState, RefreshingViewState> = { uiState ->
    if (uiState is RefreshingViewState) Either.Right(uiState) else Either.Left(uiState)
}

internal val agentsSelector: (LoadedViewState) -> List<SearchAgent>? = {
    it.agents
}

internal val notificationSelector: (LoadedViewState) -> NotificationPreferenceUpdate? = {
    it.notification
}

internal val refreshNotificationSelector: (RefreshingViewState) -> NotificationPreferenceUpdate? = {
    it.notification
}
