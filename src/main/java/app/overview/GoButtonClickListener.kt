/*
 * Relays a click to the go button's own listener, gated on the button's state; mode 0 and every
 * other mode run the identical check.
 */
package app.overview

import android.view.View
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton

class GoButtonClickListener(val button : FluidGoButton, val mode: Int) : View.OnClickListener {
    override fun onClick(view : View) {
        val button: FluidGoButton = this.button
        // clicks are only forwarded while the button is enabled and not loading
        when (mode) {
            0 -> {
                if (button.enabled  && !button.loading) {
                    // The safe call skips forwarding when the button has no listener set.
                    button.buttonClickListener?.onClick(view)
                }
            }
            else ->
                if (button.enabled  && !button.loading) {
                    button.buttonClickListener?.onClick(view)
                }
        }
    }
}
