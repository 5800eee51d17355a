/*
 * Draws one composable picked by the integer kind, handing it the captured content cast to the
 * parameter type that composable expects. Kinds 0 to 22 each have a branch, and every other value
 * falls through to ActionFooter. changedFlags is read only by the kind 5 button.
 */
package app.ui.components2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The defaults give kind 3 with EmptyLambda.instance, which renders EmptyState and never reads
 * content.
 */
class ComposableDispatchLambda(
    private val changedFlags: Int,
    private val kind: Int = 3,
    private val content: () -> Unit = EmptyLambda.instance,
) {
    // kind selects which composable is recomposed with the captured content
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OpenSettingsButton(content as () -> Unit)
            1 -> ActionDispatcherContent(content as ActionDispatcher)
            2 -> ActionButton(content as () -> Unit)
            3 -> EmptyState()
            4 -> ActionModelContent(content as ActionModel)
            // Kind 5 is the only branch built inline: a full-width ColoredButton inset 16 dp
            // horizontally and 12 dp vertically, clicking it calls content. Its colors come from
            // the text_color_on_colored_grey resource and the contentColor of the current
            // LocalContentColor value cast to ColorScheme. Its label is a ButtonContentLambda
            // given changedFlags and 1.
            5 ->
                ColoredButton(
                    onClick = content as () -> Unit,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth(1.0f),
                    shape = ActivityRef(),
                    colors = ButtonStyle.colors(
                        resolveColor(R.color.text_color_on_colored_grey),
                        (LocalContentColor.current as ColorScheme).contentColor(),
                    ),
                    content = ButtonContentLambda(changedFlags, 1),
                )
            6 -> ActionModelSection(content as ActionModel)
            7 -> showBackButton(content as () -> Unit)
            8 -> ActionCard(content as () -> Unit)
            9 -> showHeader(content as LoadedState)
            10 -> DeferredActionContent(content as DeferredAction)
            11 -> CloseIconButton(content as () -> Unit)
            12 -> ActionBanner(content as () -> Unit)
            13 -> SubmitActionContent(content as SubmitAction)
            14 -> RetryAction(content as () -> Unit)
            15 -> ActionLink(content as () -> Unit)
            16 -> DispatchFunctionContent(content as DispatchFunction)
            17 -> CallbackDispatcherContent(content as CallbackDispatcher)
            18 -> ActionTextButton(content as () -> Unit)
            19 -> ActionIconButton(content as () -> Unit)
            20 -> ActionChip(content as () -> Unit)
            21 -> ActionRow(content as () -> Unit)
            22 -> ActionTile(content as () -> Unit)
            else -> ActionFooter(content as () -> Unit)
        }
    }
}
