/*
 * Collects the host activity's view model state as Compose state, so each new value redraws the
 * form screen with the given subject inside AppTheme called with false.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity

@Composable
fun FeedbackFormContent(activity: FeedbackFormHostActivity, subject: String) {
    val state by activity.viewModel.state.collectAsState()
    AppTheme(false) {
        FeedbackFormScreen(
            subject = subject,
            state = state
        )
    }
}
