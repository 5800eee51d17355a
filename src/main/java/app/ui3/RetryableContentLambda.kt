/*
 * Draws either an action button or a selectable card with the same modifier, value, click handler
 * and enabled flag.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RetryableContentLambda(private val kind : Int,private val modifier : Modifier, private val value: Int, private val onClick: () -> Unit , private val enabled : Boolean) {

    @Composable
    fun invoke() {
        // Kind 0 gives the button and any other kind gives the card.
        when (kind) {
            0 -> {
                ActionButton(modifier, value, onClick, enabled)
            }
            else ->{
                selectableCard(modifier, value, onClick, enabled)
            }
        }
    }

}
