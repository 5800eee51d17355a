package app.ridesharing.edit

import com.quavatra.biz.api.msc.model.RideSharingOffer
import ui.community.CommunityUiData

/**
 * Editable ride offer state.
 * @property ride new ride offer data.
 * @property communities selectable communities.
 * @property showDatePicker whether date picker is shown.
 * @property showError whether error dialog is shown.
 */
data class Active(
    override val ride: RideSharingOffer?,
    override val communities: List<CommunityUiData>?,
    override val showDatePicker: Boolean = false,
    override val showError: Boolean = false
) : RideSharingState(ride, communities, showDatePicker, showError)
