/*
 * Compose entry point for the MSP about screen. It reads the view model's UI state and renders the
 * provider scaffold, or finishes the activity when that state is null.
 */
package app.about.msp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui.support.ScreenHelpers
import components.ProviderScaffold
import com.quavatra.android.fluidhub.ui.feature.account.about.msp.AboutMspActivity

internal class AboutMspContent(private val activity: AboutMspActivity) {
    @Composable
    operator fun invoke() {
        val uiState = activity.viewModel.uiStateFlow.collectAsState().value
        // The state is null only after the cached MSP data failed to load. The placeholder the
        // view model starts with keeps this branch from running before then.
        if (uiState == null) {
            activity.finish()
        } else {
            ScreenHelpers.ProviderScaffold(
                modifier = null,
                uiState = uiState,
                onBackPressed = activity::onBackPressed,
                postNavigation = activity.viewModel::postNavigation,
            )
        }
    }
}
