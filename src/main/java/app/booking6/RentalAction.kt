/*
 * Runs one of two booking-view actions chosen by mode: 0 posts ShowError with the view's name and
 * code, any other mode opens search.
 */
package app.booking6

import app.ui.event.ShowError
import ui.state.BaseViewModel
import ui.state.EventForwarder

class RentalAction(val target: BookingView, val mode : Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> EventForwarder(target as BaseViewModel, 0).invoke(ShowError(target.getName(), target.getCode()))
            1 -> target.openSearch()
            else -> target.openSearch()
        }
    }
}
