/*
 * Forwards a value to callback and updates state, with mode choosing how. Modes 0 and 1 pass on a
 * String and then set state to true or false. Mode 2 stores a TextLayoutResult before forwarding
 * it. Any other mode maps an Offset to a character offset using the layout held in state.
 */
package app.ui2

import androidx.compose.runtime.MutableState

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
class StateUpdateCallback : Function1<Any?, Unit> {
    val state: MutableState<Any?>

    val callback: (Any?) -> Unit

    val mode: Int

    constructor(
        state: MutableState<Any?>,
        callback: (Any?) -> Unit,
        mode: Int
    ) {
        this.mode = mode
        this.state = state
        this.callback = callback
    }

    constructor(
        callback: (Any?) -> Unit,
        state: MutableState<Any?>,
        mode: Int
    ) {
        this.mode = mode
        this.callback = callback
        this.state = state
    }

    override fun invoke(p1: Any?) {


        if (mode == 0) {
            val text = p1 as String
            callback(text)
            state.value = true
        } else if (mode == 1) {
            val text = p1 as String
            callback(text)
            state.value = false
        } else if (mode == 2) {

            val layoutResult = p1 as TextLayoutResult?
            state.value = layoutResult

            // State is written before the callback runs, so the callback already sees the new
            // layout.
            callback(layoutResult)
        }
        else {

            val position = p1 as Offset
            // If no layout has been stored yet, for example for a tap before the first layout,
            // nothing is forwarded.
            val layoutResult = state.value as TextLayoutResult?

            if (layoutResult != null) {
                val offset = layoutResult.multiParagraph.getOffsetForPosition(position)

                callback(offset)
            }
        }


    }

}
