package app.ui.handlers

import app.ui.common.Either
import app.ui.common.Left
import app.ui.common.Right

/**
 * Mappings over [ConnectionInvitationViewState].
 * [TO_VIEW_STATE] wraps an [Active] state as [Right] and any other state as [Left].
 */
object ConnectionStateMappers {
    /**
     * Puts the Active case on the Right and passes every other state through unchanged on the
     * Left.
     */
    val TO_VIEW_STATE: (ConnectionInvitationViewState) -> Either<ConnectionInvitationViewState, Active> =
        { connectionInvitationViewState -> when(connectionInvitationViewState) {
            is Active -> Right(connectionInvitationViewState)
            else -> Left(connectionInvitationViewState)
        } }
    /**
     * Takes only Active, so apply it to the Right side of TO_VIEW_STATE.
     */
    val HAS_GIVEN_CONSENT_SELECTOR: (Active) -> Boolean = { active -> active.hasGivenConsent }
}
