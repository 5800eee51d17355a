/*
 * Unlike the other full states, this passes only three fields, so the block-list flag comes from
 * the base constructor.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class HideInvitationSuccess(
    override val community: CommunityConnection?,
    override val hasGivenConsent: Boolean,
    override val onlyJoiningPossible: Boolean) : ConnectionInvitationViewState(community, hasGivenConsent, onlyJoiningPossible)
