package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissCallback(val callback: SoftwareKeyboardController?, val mode: Int) :
    Function1<KeyboardActionScope, Unit> {
    // Every variant behaves the same: hide the keyboard if a controller is present.
    override fun invoke(p1: KeyboardActionScope) {

        // With a null callback nothing happens. A non-null one must be an SoftwareKeyboardController.
        val controller = callback
        if (controller != null) {
            (controller as SoftwareKeyboardController).hide()
        }
    }
}
