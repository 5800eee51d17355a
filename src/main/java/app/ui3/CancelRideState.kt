package app.ui3

/**
 * The state of RideSharingViewModel's ride cancellation (a ride offer or a recurring ride, ui.community.CancelType):
 * Idle before it runs, Loading while it runs, then Success or Failure as the cancel call reports.
 */
sealed class ResolveLegTitleContinuation {
    object Idle : ResolveLegTitleContinuation()

    object Loading : ResolveLegTitleContinuation()

    object Success : ResolveLegTitleContinuation()

    object Failure : ResolveLegTitleContinuation()
}
