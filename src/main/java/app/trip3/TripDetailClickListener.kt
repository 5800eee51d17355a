/*
 * Handles three clicks on the trip detail screen, chosen by actionId. Id 0 goes back and id 1
 * collects the provider's data flow. Any other id opens the map options fragment.
 */
package app.trip3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.fragment2.MapOptionsFragment
import app.map.bridge.ActivityCollector
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import kotlinx.coroutines.launch

class TripDetailClickListener(private val activity: TripDetailActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> activity.onBackPressed()
            // Collection runs in lifecycleScope, so it is cancelled when the activity's lifecycle
            // is destroyed.
            1 -> activity.lifecycleScope.launch {
                val flow = activity.provider.dataFlow()
                flow.collect(ActivityCollector(activity, 28))
            }
            else -> {
                // The panel state is set before the fragment is created and added.
                activity.setPanel(TripDetailPanel.MAP_SETTINGS)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                val fragment: Fragment = MapOptionsFragment()
                // Arguments are attached before the fragment is handed to the transaction.
                val bundle = Bundle()
                bundle.putBoolean("tripdetail", true)
                fragment.arguments = bundle
                transaction.h(2131296439, fragment, null)
                transaction.c("MapSettingsFragment")
                transaction.d()
            }
        }
    }
}
