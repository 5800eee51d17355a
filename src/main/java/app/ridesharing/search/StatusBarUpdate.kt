/*
 * Sets the activity's status bar color from the current back stack route, then sets whether status
 * bar icons are drawn for a light background.
 */
package app.ridesharing.search

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavBackStackEntry
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

internal fun StatusBarUpdate(
    activity: RideSharingProductListActivity,
    view: View,
    keepDarkStatusBar: Boolean,
    productState: NavBackStackEntry?,
) {
    // A null entry, a null destination or any route other than the two matched ones leaves the
    // status bar color as it was.
    when (productState?.destination?.route) {
        "product_list" -> {
            activity.window.statusBarColor =
                ContextCompat.getColor(
                    activity,
                    if (activity.isDarkMode()) 2131034339
                    else 2131034348
                )
        }

        "product_details?id={id}" -> {
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, 2131035113)
        }

        else -> {
            // nothing
        }
    }
    with(view) {
        WindowCompat.getInsetsController(activity.window, this).apply {
            // Light status bar appearance is applied exactly when keepDarkStatusBar is false,
            // whatever the route.
            isAppearanceLightStatusBars =
                !keepDarkStatusBar
        }
    }
}
