/*
 * Zero-argument callback. Kind 0 and any unlisted kind pop the back stack, kinds 1, 2 and 10
 * navigate up, and kind 8 refreshes an events view model.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.booking.viewmodel.EventsViewModel

// One callback class shared by several call sites; kind selects the action on the receiver.
class ViewModelCallback(kind: Int, receiver: Any) : () -> Unit {
    private val kind: Int
    private val receiver: Any

    init {
        this.kind = kind
        this.receiver = receiver
    }

    override fun invoke() {
        // The receiver must match the cast for its kind, or invoke throws ClassCastException.
        when (this.kind) {
            0 -> (receiver as NavHostController).popBackStack()
            1 -> (receiver as NavHostController).navigateUp()
            2 -> (receiver as NavHostController).navigateUp()
            8 -> (receiver as EventsViewModel).refresh(false)
            10 -> (receiver as NavHostController).navigateUp()
            else -> (receiver as NavHostController).popBackStack()
        }
    }
}
