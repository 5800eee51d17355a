/*
 * After a first one-second wait, refreshes the activity's date and time, applies trusted time to
 * the booking when one exists, then redraws the background. This repeats every second until the
 * coroutine is cancelled.
 */
package app.authorization.images

import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity
import kotlinx.coroutines.delay

private const val ONE_SECOND = 1000L

class TrustedTimeUpdater(private val activity: AuthorizationImagesActivity) {
    suspend fun run() {
        val period = ONE_SECOND
        delay(ONE_SECOND)
        // A non-positive period updates only once
        if (period <= 0L) {
            update()
            return
        }
        while (true) {
            update()
            delay(period)
        }
    }

    private fun update() {
        activity.updateDateTime()
        activity.booking?.applyTrustedTime(activity.trustedTimeProvider)
        activity.updateBackground()
    }
}
