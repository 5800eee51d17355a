package app.consents.ui

import app.compose.ComposeActivity
import app.debug.NavigationDispatcher
import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity

/**
 * The consents screen's more-options action (ConsentsScreen's onActionClick, the R8 bag's kind 4 written at its
 * caller): opens the menu sheet [ComposeActivity] on [activity], as SettingsSheetLambda does for the profile steps.
 * The activity is the sheet's [app.compose.MenuListener] (onAttachFragment); no second sheet opens under the same tag.
 */
class ConsentsMenuAction(private val activity: IncompleteConsentsActivity) : () -> Unit {
    override fun invoke() {
        (activity.navigator as NavigationDispatcher).addFragment(ComposeActivity(), "settings_options_bottom_sheet")
    }
}
