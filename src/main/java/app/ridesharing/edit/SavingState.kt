package app.ridesharing.edit

import com.quavatra.biz.api.msc.model.RideSharingOffer
import ui.community.CommunityUiData

/**
 * State when submit is in progress.
 * @property ride new ride offer data.
 * @property communities selectable communities.
 */
data class Saving(
    override val ride: RideSharingOffer?,
    override val communities: List<CommunityUiData>?,
    override val showDatePicker: Boolean = false,
    override val showError: Boolean = false
) : RideSharingState(ride, communities, showDatePicker, showError)
