package app.lambdas

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Neither the receiver nor kind changes the call. Only owner is passed on.
 */
class ScopeActionLambda(val owner: FocusManager, val kind: Int) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        // Every kind runs the same action on the owner.
        owner.clearFocus()
    }
}
