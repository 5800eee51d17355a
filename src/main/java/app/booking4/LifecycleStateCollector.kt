/*
 * Collects the view model's event flow only while the activity is at least STARTED, handing every
 * event to a mode-1 BookingEventCollector.
 */
package app.booking4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity

class LifecycleStateCollector(
    private val activity: BookingDetailActivity
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel = activity.viewModel
            viewModel.events.flow.collect(BookingEventCollector(activity, 1))
        }
    }
}
