/*
 * Hands message to the view as a title when mode is 0, otherwise as a note.
 */
package app.booking6

class RentalMessageAction(val target: BookingView, val message : String, val mode : Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> target.setTitle(message)
            else -> target.setNote(message)
        }
    }
}
