package app.nextevents

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity

/**
 * Content of [NextEventsActivity]: [mode] 0 is the next-events screen wired to the activity's
 * navigation and finish; any other mode shows mode 0 inside [AppTheme].
 */
internal class NextEventsContent(val activity: NextEventsActivity, val mode: Int) {
        @Composable
        operator fun invoke() {
            when (mode) {
                0 -> NextEventsScreen(navigate = activity::navigateTo, onBackPressed = activity::finish)
                else -> AppTheme(false) {
                    // Recurses with mode 0, so the theme wraps the screen exactly once and no
                    // further recursion happens.
                    NextEventsContent(activity, 0)()
                }
            }
        }

    }
