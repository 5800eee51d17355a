/*
 * Picks the composable to draw from an integer index. Indices 0 through 17 each map to one fixed
 * piece of UI, such as loading, empty-state, header, footer or preview content.
 */
package app.rotation

import androidx.compose.runtime.Composable
import app.about.AboutViews
import app.actionsupport.ActionSupport
import app.booking.ui3.CommunityPager
import app.error.CommonUtils
import app.location2.AppUiHelpers
import app.repository.UiHelpers
import app.ui.compose5.ComposeHelpers
import app.ui.headers.HeaderViews
import app.ui.loading.LoadingViews
import app.ui.messages.MessageViews
import app.ui.screens.BindingAdapters
import app.ui.screens.ComposeScreens
import app.ui.screens.SharedUi
import com.google.firebase.messaging.e_2

@Composable
fun ComposableSwitchLambda(switchIndex: Int) {
    // The else branch makes the when cover every Int, so any other index, negative or above 17,
    // still draws the about content. A new case needs an unused number placed before else, or it
    // would never be reached.
    when (switchIndex) {
        0 -> ComposeHelpers.distancePreview()
        1 -> SharedUi.LoadingIndicator()
        2 -> MessageViews.EmptyStateMessage()
        3 -> ComposeScreens.ScreenLoadingIndicator()
        4 -> UiHelpers.Header()
        5 -> UiHelpers.Footer()
        6 -> BindingAdapters.ProgressPlaceholder()
        7 -> BindingAdapters.EmptyPlaceholder()
        8 -> CommunityPager.communityPager()
        9 -> ActionSupport.ActionPreview()
        10 -> CommonUtils.EmptyState()
        11 -> HeaderViews.ContentHeader()
        12 -> e_2.h()
        13 -> SharedUi.VerticalSpacer()
        14 -> AppUiHelpers.EmptyStateContent()
        15 -> CommonUtils.LoadingContent()
        16 -> LoadingViews.LoadingSpinner()
        17 -> ComposeHelpers.iconPreview()
        else -> AboutViews.AboutContent()
    }
}
