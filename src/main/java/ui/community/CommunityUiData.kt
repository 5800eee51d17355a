/*
 * Holds one community entry for display: identity, title, privacy level, optional icon, selection
 * state, optional reward and term.
 */
package ui.community

import android.graphics.Bitmap
import app.geo.PrivacyLevel
import com.quavatra.biz.api.msc.model.CommunityReward

data class CommunityUiData (
    val id: String,
    val title: String,
    val type: PrivacyLevel,
    val icon: Bitmap?,
    val isSelected: Boolean,
    val reward: CommunityReward?,
    val term: String?
)
