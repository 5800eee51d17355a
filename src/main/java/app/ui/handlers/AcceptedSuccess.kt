/*
 * Set by CheckConsentCoroutine on a true isBlocked result, keeping only the community.
 */
package app.ui.handlers

import com.quavatra.biz.api.msc.model.CommunityConnection

data class AcceptedSuccess(
    override val community: CommunityConnection?) : ConnectionInvitationViewState(community)
