/*
 * Suspends while the activity's location flow is collected, moving the map to each emitted
 * location through a kind-0 collector.
 */
package app.booking4

import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity

class BookingStateLoader(private val activity: BookingDetailActivity) {
    suspend fun load() {
        activity.locationProvider.observeLocation()
            .collect(BookingEventCollector(activity, 0))
    }
}
