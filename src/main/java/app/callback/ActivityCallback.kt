package app.callback

import app.booking4.ScreenKind
import app.geo.SituationDto
import app.model.LatLng2
import app.ui.callback.CallbackListener
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity

/**
 * The booking detail's answer to its map's place events (kind 22, the map's placeState listener): a place picked or
 * asked for shows the screen its back stack names (the location detail, once opened), a place left shows the booking.
 */
class ActivityCallback(private val activity: BookingDetailActivity, private val kind: Int) : CallbackListener {
    override fun onResult(location: SituationDto?) = activity.showScreen()

    override fun onRequest(location: LatLng2?) = activity.showScreen()

    override fun onCancel() = activity.showScreen(ScreenKind.BOOKING_DETAIL)

    override fun onDismiss() = activity.showScreen(ScreenKind.BOOKING_DETAIL)
}
