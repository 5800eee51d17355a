/*
 * Chooses the padded screen content for a leg state, with two layouts set by kind. Kind 0 maps
 * every state except Empty to an error view wired to onClick, and kind 1 or above shows a title
 * bar while loading and empty-state panels otherwise.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * state is compared by identity with the leg states, so it should be one of those objects.
 */
class PaddedContentLambda(private val kind: Int, private val state: Any, private val onClick: () -> Unit) {

    @Composable
    fun invoke(scope: PaddingValues) {
        // The 12 dp inner padding is added on top of the scaffold padding.
        val modifier = Modifier.padding(scope).padding(12.dp)
        when (kind) {
            // With kind 0, a state that matches no branch draws nothing.
            0 -> when {
                state == ResolveLegTitleContinuation.Empty ->
                    EmptyStateContent(modifier, ServiceStateIcons.empty, stringResource(2131888377))
                state == ResolveLegTitleContinuation.Loading || state == BuildLegContinuation ->
                    ErrorState(modifier, onClick)
                state == ResolveLegTitleContinuation.Finished -> {
                    // onClick runs once each time the state becomes Finished.
                    ErrorState(modifier, onClick)
                    // Keyed on state, so the effect starts again only when state changes to a
                    // different value.
                    LaunchedEffect(state) {
                        onClick()
                    }
                }
            }
            else -> when {
                // The title bar gets true only for BuildLegContinuation and false while Loading.
                state == ResolveLegTitleContinuation.Loading || state == BuildLegContinuation ->
                    TitleBar(modifier, onClick, state is BuildLegContinuation)

                // Empty and every unmatched state fall to the last branch, which adds a second
                // string to the panel.
                state == ResolveLegTitleContinuation.Finished ->
                    EmptyStateContent(modifier, ServiceStatusIcons.finished, stringResource(2131888378))

                else ->
                    EmptyStateContent(
                        modifier,
                        ServiceStatusIcons.empty,
                        stringResource(2131888377),
                        stringResource(2131888376)
                    )
            }
        }
    }
}
