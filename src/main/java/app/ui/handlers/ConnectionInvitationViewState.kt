package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

/**
 * State of the community-invitation dialog (ConnectionViewModel.connectionState). The loaded states carry the
 * community and three flags; a state built with fewer arguments takes the defaults below. The waiting states
 * ([InvitationPending], [InvitationIdle], [InvitationSpinner]) carry no community.
 */
sealed class ConnectionInvitationViewState(
    open val community: CommunityConnection? = null,
    open val hasGivenConsent: Boolean = false,
    open val onlyJoiningPossible: Boolean = false,
    open val isCommunityInBlockList: Boolean = false,
) {
    /** The invitation's community, under the name the dialog's callbacks read. */
    val connection: CommunityConnection? get() = community

    /** The block-list flag, under the name the dialog's actions read. */
    val communityInBlockList: Boolean get() = isCommunityInBlockList
}

/** Nothing loaded yet: the state the view model starts with. */
object InvitationPending : ConnectionInvitationViewState() {
    override fun toString(): String = "InvitationPending"
}

/** The invitation was declined (or is gone): nothing left to show. */
object InvitationIdle : ConnectionInvitationViewState() {
    override fun toString(): String = "InvitationIdle"
}

/** An action on the invitation is running. */
object InvitationSpinner : ConnectionInvitationViewState() {
    override fun toString(): String = "InvitationSpinner"
}

// The state classes under the names the dialog's screen and actions use.
typealias ActiveState = Active
typealias AcceptedErrorState = AcceptedError
typealias AcceptedSuccessState = AcceptedSuccess
typealias ConfirmDeclineState = ConfirmDecline
typealias DeclinedErrorState = DeclinedError
typealias HideInvitationSuccessState = HideInvitationSuccess
