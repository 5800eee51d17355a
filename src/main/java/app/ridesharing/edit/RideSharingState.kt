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
) {
    /** The sheet over the editor: the save error's sheet (the activity's sheet content, whose button hides it). */
    val showBottomSheet: Boolean get() = showError
}

/** Before the offer is loaded: nothing to show yet. */
object Initial : RideSharingState(null, null, false, false) {
    override fun toString(): String = "Initial"
}

/** The edit screen's names of the editable and the saving state. */
typealias ActiveState = Active
typealias SavingState = Saving

/** The name EditRideContent compares the state with: the one object state, [Initial]. */
typealias FilterStyledLegContinuation = Initial
