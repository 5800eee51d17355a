/*
 * Reads single fields from a ride-sharing state. VIEW_STATE_WRAPPER wraps an Active state in Right
 * and any other state in Left.
 */
package app.ridesharing.edit

import app.ui.common.Left
import app.ui.common.Right

enum class ViewStateSelector : (RideSharingState) -> Any? {
    VIEW_STATE_WRAPPER {
        override fun invoke(state: RideSharingState) = if (state is Active) Right(state) else Left(state)
    },

    COMMUNITIES {
        // Throws ClassCastException unless the state is Active, as the other field readers do.
        override fun invoke(state: RideSharingState) = (state as Active).communities
    },

    RIDE {
        override fun invoke(state: RideSharingState) = (state as Active).ride
    },

    SHOW_DATE_PICKER {
        override fun invoke(state: RideSharingState) = (state as Active).showDatePicker
    },

    SHOW_ERROR {

        override fun invoke(state: RideSharingState) = (state as Active).showError
    }
}
