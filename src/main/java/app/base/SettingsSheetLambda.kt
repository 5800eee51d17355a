/*
 * Maps i to an action on a ProfileDataIncompleteActivity: 2 and 3 strip transient hints through
 * the companion helper, and every other value casts the navigator to NavigationDispatcher and
 * opens the settings bottom sheet.
 */
package app.base

import app.debug.NavigationDispatcher
import app.compose.ComposeActivity
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity

class SettingsSheetLambda(
    private val i: Int,
    private val activity: ProfileDataIncompleteActivity,
) : Function0<Unit> {
    override fun invoke() {
        when (i) {
            2 -> ProfileDataIncompleteActivity.removeTransientHints(activity)
            3 -> ProfileDataIncompleteActivity.removeTransientHints(activity)
            else -> (activity.navigator as NavigationDispatcher).addFragment(ComposeActivity(), "settings_options_bottom_sheet")
        }
    }
}
