/*
 * Built by LoadConnectionCoroutine from a fetched connection; TO_VIEW_STATE maps only this state
 * to Right, and CONSENT_UPDATER copies it.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class Active(
    override val community: CommunityConnection?,
    override val hasGivenConsent: Boolean,
    override val onlyJoiningPossible: Boolean,
    override val isCommunityInBlockList: Boolean) : ConnectionInvitationViewState(community, hasGivenConsent, onlyJoiningPossible, isCommunityInBlockList)
