/*
 * Receives results for two screens: a chosen place for a recurring ride, and a notice to the
 * booking detail screen that its booking was canceled. Each method casts target to its own
 * activity type, so calling the other method throws ClassCastException.
 */
package app.booking11

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.geo.AutoCompleteSearchResult
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import android.os.Bundle

private class CallbackAdapter(private val kind: Int, private val target: Any) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ManageRecurringRideActivity
        // Failed or cancelled results, and results without an AutoCompleteSearchResult extra,
        // change nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            val finalExtra =
                extras?.get("extra_auto_complete_search_result") as? AutoCompleteSearchResult
                    ?: return
            val vm = activity.getViewModel()
            val selected = io.sentry.config.a_2.N(finalExtra)
            vm.updateLocation(selected)
            vm.refreshCanSubmit()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val activity = target as BookingDetailComposeActivity
        val vm = activity.bookingViewModel ?: return

        // Observing again restarts the poll with an immediate reload, so the canceled state
        // appears at once.
        if (bundle.getBoolean("extras_booking_canceled")) {
            vm.bookingId?.let {
                vm.observeBooking(it)
            }
        }
    }
}
