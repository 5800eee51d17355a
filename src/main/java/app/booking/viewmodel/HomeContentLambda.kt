/*
 * Holds every argument of one CommunityScreen call as immutable fields and replays that call each
 * time it is invoked. This lets the call be handed around as a parameterless composable lambda.
 * Arguments are forwarded in the same order they are declared, with nothing transformed.
 */
package app.booking.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.about.msp.ViewModelCallback
import app.booking.detail.ActionDispatcher
import app.favorites.map.SheetActionInvoker
import app.navigation.ViewModelCallback as NavigationCallback

/**
 * Recomposes [CommunityScreen] with the captured arguments.
 */
class HomeContentLambda(
    private val modifier: Modifier,
    private val state: BookingUiState,
    private val onGuideClick: NavigationCallback,
    private val onHandoffSubmitted: ActionDispatcher,
    private val onContestActionClick: (Any?) -> Unit,
    private val onContestClick: SheetActionInvoker,
    private val onTicketClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val showScheduleButton: (Any?) -> Unit,
    private val showReportButton: (Any?) -> Unit,
    private val onSkipClick: ViewModelCallback,
    private val onJoinTeeTimeClick: (Any?) -> Unit,
    private val onToggleWatchlist: () -> Unit,
    private val onSortChange: () -> Unit,
    private val onAddGolferClick: () -> Unit,
    private val onTrackGolfingClick: (Any?) -> Unit,
    private val onTeeTimeClick: () -> Unit
) : @Composable () -> Unit {
    /**
     * Each invocation passes the same captured instances, so showing a different state or
     * callbacks requires building a new wrapper. The fields cannot be changed after construction.
     */
    @Composable
    override fun invoke() {
        CommunityScreen(
            modifier,
            state,
            onGuideClick,
            onHandoffSubmitted,
            onContestActionClick,
            onContestClick,
            onTicketClick,
            onSaveClick,
            showScheduleButton,
            showReportButton,
            onSkipClick,
            onJoinTeeTimeClick,
            onToggleWatchlist,
            onSortChange,
            onAddGolferClick,
            onTrackGolfingClick,
            onTeeTimeClick
        )
    }
}
