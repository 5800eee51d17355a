package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feedback.FeedbackComponents

// Mode 0 shows the title inside a string template, every other mode shows it as it is.
@Composable
fun FeedbackErrorContent(title: String, onRetry: () -> Unit, mode: Int) {
    // Any mode other than 0, including negative values, takes the plain-title branch.
    when (mode) {
        0 -> FeedbackComponents.RetryButton(
            text = stringResource(2131887098, title),
            onClick = onRetry
        )
        else -> FeedbackComponents.RetryButton(
            text = title,
            onClick = onRetry
        )
    }
}
