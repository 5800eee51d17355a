/*
 * View state set by CheckConsentCoroutine when the provider's isBlocked call returns false,
 * copying all four fields of the current state.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class AcceptedError(
    override val community: CommunityConnection?,
    override val hasGivenConsent: Boolean,
    override val onlyJoiningPossible: Boolean,
    override val isCommunityInBlockList: Boolean) : ConnectionInvitationViewState(community, hasGivenConsent, onlyJoiningPossible, isCommunityInBlockList)
