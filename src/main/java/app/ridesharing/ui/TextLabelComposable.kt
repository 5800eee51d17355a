/*
 * Renders a text label in one of two styles chosen by kind and reports its layout coordinates to a
 * StateUpdater callback after each placement. Kind 0 draws a single-line, ellipsized body2 text
 * and treats a null value as empty. Any other kind draws highlighted body1 text and requires a
 * non-null value, since capturedValue!! throws a NullPointerException otherwise.
 */
package app.ridesharing.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import app.callbacks.StateUpdater
import app.theme4.highlighted

/**
 * Text label whose layout is reported to [state].
 */
class TextLabelComposable(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val capturedValue: String?,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The updater is remembered without keys, so the first number and the state it was
                // built with are kept for as long as this composition lives; the other branch uses
                // 20.
                val updateAction = remember { StateUpdater(8, state) }
                Text(
                    text = capturedValue ?: "",
                    modifier = Modifier.onGloballyPositioned(updateAction),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
            }

            else -> {
                val updateAction = remember { StateUpdater(20, state) }
                Text(
                    text = capturedValue!!,
                    modifier = Modifier.onGloballyPositioned(updateAction),
                    style = MaterialTheme.typography.body1.highlighted(),
                )
            }
        }
    }
}
