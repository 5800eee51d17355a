/*
 * Each click moves the activity's pager one page forward or back, staying inside the range of
 * image URLs for the booking's current state. Each instance handles one direction.
 */
package app.authorization.images

import android.view.View
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity

class ImageNavigationClickListener(
    private val activity: AuthorizationImagesActivity,
    private val direction: Int, // 0 for next, any other value for previous
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (direction == 0) { // Next
            // With no booking or no URL list the bound is 0, so next does nothing. At item 2 of 3
            // URLs, 3 < 3 fails and the pager stays put.
            if (activity.screen.viewPager.currentItem + 1 < activity.booking?.imageUrlsForCurrentState?.size ?: 0) {
                activity.screen.viewPager.currentItem = activity.screen.viewPager.currentItem + 1
            }
        } else { // Previous
            if (activity.screen.viewPager.currentItem > 0) {
                activity.screen.viewPager.currentItem = activity.screen.viewPager.currentItem - 1
            }
        }
    }
}
