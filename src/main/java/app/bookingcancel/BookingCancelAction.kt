/*
 * Reports how the cancel sheet ended. Action id 0 dismisses the dialog and posts false under
 * "cancel_result_key" to the parent fragment manager. Any other id posts true.
 */
package app.bookingcancel

import androidx.core.os.bundleOf

class BookingCancelAction(private val fragment: BookingCancelFragment, private val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        // Only 0 means not canceled, so ids 1 and -1 both report a cancellation.
        when (actionId) {
            0 -> {
                fragment.dialog?.dismiss()

                val bundle = bundleOf(Pair("extras_booking_canceled", false))
                fragment.parentFragmentManager
                    .setFragmentResult("cancel_result_key", bundle)
            }
            else -> {
                fragment.dialog?.dismiss()

                val bundle = bundleOf(Pair("extras_booking_canceled", true))
                fragment.parentFragmentManager
                    .setFragmentResult("cancel_result_key", bundle)
            }
        }
    }
}
