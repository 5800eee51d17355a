/*
 * Writes one field of an Active state from an untyped value and returns the copy, matching the
 * same-named ViewStateSelector entries.
 */
package app.ridesharing.edit

import com.quavatra.biz.api.msc.model.RideSharingOffer
import ui.community.CommunityUiData

enum class ViewStateUpdater : (RideSharingState, Any?) -> RideSharingState {
    COMMUNITIES {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: RideSharingState, value: Any?) = (state as Active).copy(communities = value as List<CommunityUiData>?)
    },

    RIDE {
        // A null value sets ride to null.
        override fun invoke(state: RideSharingState, value: Any?) = (state as Active).copy(ride = value as RideSharingOffer?)
    },

    SHOW_DATE_PICKER {
        // The value must be a non-null Boolean or the cast throws; SHOW_ERROR has the same rule.
        override fun invoke(state: RideSharingState, value: Any?) = (state as Active).copy(showDatePicker = value as Boolean)
    },

    SHOW_ERROR {
        override fun invoke(state: RideSharingState, value: Any?) = (state as Active).copy(showError = value as Boolean)
    },
}
