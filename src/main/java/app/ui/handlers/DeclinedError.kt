/*
 * Set by LoadPrivacyStatusCoroutine when declineConnection returns a non-empty result, copying all
 * four fields from the current state.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class DeclinedError(
    override val community: CommunityConnection?,
    override val hasGivenConsent: Boolean,
    override val onlyJoiningPossible: Boolean,
    override val isCommunityInBlockList: Boolean) : ConnectionInvitationViewState(community, hasGivenConsent, onlyJoiningPossible, isCommunityInBlockList)
