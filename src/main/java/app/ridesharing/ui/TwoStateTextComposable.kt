/*
 * Renders a text label in one of two styles chosen by mode and, after each placement, reports its
 * layout coordinates to a PairStateUpdater that holds both states. Mode 0 draws a single-line,
 * ellipsized body2 text and treats a null text as empty. Any other mode draws highlighted body1
 * text, where a null text throws at text!!.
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
import app.layoutcallbacks.PairStateUpdater
import app.theme4.highlighted

/**
 * Text label whose layout is reported to both [state0] and [state1].
 */
class TwoStateTextComposable(
    private val text: String?,
    private val state0: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val mode: Int,
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // The updater is remembered without keys, so it keeps the state0 and state1 from
                // the first composition together with the branch's number, 2 here and 3 below.
                val updateAction = remember { PairStateUpdater(state0, state1, 2) }
                Text(
                    text = text ?: "",
                    modifier = Modifier.onGloballyPositioned(updateAction),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
            }

            else -> {
                val updateAction = remember { PairStateUpdater(state0, state1, 3) }
                Text(
                    text = text!!,
                    modifier = Modifier.onGloballyPositioned(updateAction),
                    style = MaterialTheme.typography.body1.highlighted(),
                )
            }
        }
    }
}
