/*
 * Handles booking detail clicks with an action fixed by mode: 0 reloads the booking, 1 goes back,
 * any other value shows the map options fragment with pins hidden and the booking's provider id.
 */
package app.booking4

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fragment2.MapOptionsFragment
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import kotlinx.coroutines.launch

class BookingDetailClickListener(private val activity: BookingDetailActivity, val mode: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.lifecycleScope.launch {
                    // Passes true as the second argument, unlike the callback's reload with false.
                    activity.bookingId?.let { activity.viewModel.loadBooking(it, true) }
                }
            }
            1 -> activity.onBackPressed()
            else -> {
                activity.showScreen(ScreenKind.MAP_SETTINGS)
                val transaction = activity.supportFragmentManager.beginTransaction()
                val mapSettingsFragment: Fragment = MapOptionsFragment()
                val bundle = Bundle()
                bundle.putBoolean("hide_pins", true)
                // Null when no booking is loaded, so the fragment then gets no provider id.
                bundle.putString("tspid", activity.bookingData?.booking?.tspId)
                mapSettingsFragment.setArguments(bundle)
                transaction.replace(2131296439, mapSettingsFragment, null)
                // The back stack entry lets a back press pop this fragment again.
                transaction.addToBackStack("MapSettingsFragment")
                transaction.commit()
            }
        }
    }
}
