package app.ridesharing.state

import android.graphics.Bitmap
import ui.community.CommunityUiData

/**
 * A community on the recurring ride's consent step ([Consent.communities]): its id, name and icon, and whether the
 * user picked it to offer the rides in (the fields the app's community-item mapping fills: id, name, icon, selected).
 */
data class CheckableCommunity(
    val id: String,
    val name: String,
    val icon: Bitmap?,
    val isSelected: Boolean,
)

/**
 * A community's ride-creation reward on the consent step ([Consent.rewards]): the community's UI data (with its
 * reward and what it calls its points) and whether the reward row is ticked.
 */
data class CheckableReward(
    val community: CommunityUiData,
    val isChecked: Boolean,
)
