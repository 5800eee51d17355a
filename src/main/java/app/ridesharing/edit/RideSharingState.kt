package app.ridesharing.edit

import com.quavatra.biz.api.msc.model.RideSharingOffer
import ui.community.CommunityUiData

/**
 * The state of the edit-ride screen: the offer being edited, the communities it can be offered in, and whether the
 * date picker or the save error is showing. [Active] while the user edits, [Saving] while the change is sent.
 */
sealed class RideSharingState(
    open val ride: RideSharingOffer?,
    open val communities: List<CommunityUiData>?,
    open val showDatePicker: Boolean,
    open val showError: Boolean,
)

/** Before the offer is loaded: nothing to show yet. */
object Initial : RideSharingState(null, null, false, false) {
    override fun toString(): String = "Initial"
}
