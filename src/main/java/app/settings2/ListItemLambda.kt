/*
 * Holds the fourteen arguments of a SharedUi.ActionCard call and replays them unchanged each time
 * it is invoked, letting a card call be stored as an object. Nothing is recomputed between
 * invocations, so the card reflects only the values given at construction.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screens.SharedUi

// Re-runs ActionCard with the arguments it was first composed with.
class ListItemLambda(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val leadingIcon: @Composable () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val trailingIcon: @Composable () -> Unit,
    private val color: Long,
    private val enabled: Boolean,
    private val contentPadding: PaddingValues,
    private val selected: Boolean,
    private val content: @Composable () -> Unit,
    private val text: String,
    private val onLongClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // All arguments go by position; with four String parameters (label, title, subtitle, text)
        // and two Booleans, a reordering here would still compile but fill the wrong slots.
        SharedUi.ActionCard(
            modifier,
            label,
            onClick,
            leadingIcon,
            title,
            subtitle,
            trailingIcon,
            color,
            enabled,
            contentPadding,
            selected,
            content,
            text,
            onLongClick
        )
    }
}
