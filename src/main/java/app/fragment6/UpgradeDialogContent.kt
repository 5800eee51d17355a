package app.fragment6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.deeplink.ui.DeferredAction

internal class UpgradeDialogContent(
    private val fragment: UpgradeDialogFragment
) {
    @Composable
    operator fun invoke() {
        val state by fragment.viewModel.value.stateFlow.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect observation starts once on entering composition, not on each
        // state change.
        LaunchedEffect(Unit) {
            fragment.viewModel.value.observeUpgradeEffects()
        }

        DeferredAction(state) {
            // A null or blank URL opens nothing.
            fragment.upgradeUrl
                ?.takeIf(String::isNotBlank)
                ?.toUri()
                ?.let { NavigationWrapper.MAP.openUri(fragment.requireContext(), it) }
        }
    }
}
