/*
 * Carries the community, the consent flag, the joining-only flag and the block-list flag through
 * to the base view state unchanged.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class ConfirmDecline(
    override val community: CommunityConnection?,
    override val hasGivenConsent: Boolean,
    override val onlyJoiningPossible: Boolean,
    override val isCommunityInBlockList: Boolean) : ConnectionInvitationViewState(community, hasGivenConsent, onlyJoiningPossible, isCommunityInBlockList)
