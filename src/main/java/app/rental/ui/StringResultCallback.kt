/*
 * Callback that takes a string result and, when it is non-null and the fragment has an activity
 * listener, navigates the booking detail activity to a NavigationTarget built from it. Every kind
 * value follows the same path.
 */
package app.rental.ui

import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import navigation.NavigationTarget

/**
 * Forwards a non-null string result to the hosting booking detail screen.
 */
class StringResultCallback(
    owner: BluetoothLockFragment,
    val kind: Int,
) : (String?) -> Unit {
    val owner: BluetoothLockFragment = owner

    override fun invoke(p1: String?) {
        when (kind) {
            0, 1 -> {
                // A null result or a missing listener is ignored without navigating.
                if (p1 != null) {
                    with(owner.activityListener) {
                        if (this != null) {
                            (this as BookingDetailActivity).navigateTo(NavigationTarget(p1))
                        }
                    }
                }
            }
            else -> {
                if (p1 != null) {
                    with(owner.activityListener) {
                        if (this != null) {
                            (this as BookingDetailActivity).navigateTo(NavigationTarget(p1))
                        }
                    }
                }
            }
        }
    }
}
