/*
 * Stores the arguments of one composable call so it can be run again with a new Composer; mode 0
 * calls ComposeComponents.TitleBar, mode 1 calls e_2.b, and any other value calls
 * ComposeScreens.SubmitButton, all with the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.auth.flow.DispatchFunction
import app.availability3.ComposeScreens
import androidx.compose.runtime.updateChangedFlags

class ComposableDialogLambda(val title: String?, val visible: Boolean, val enabled: Boolean, val onDismiss: () -> Unit, val flags: Int, val mode: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        if (mode == 0)
            ComposeComponents.TitleBar(title, visible, enabled, onDismiss, p1, updatedFlags)
        else if (mode == 1) {
            // In mode 1, onDismiss is cast to DispatchFunction, so a plain lambda stored here
            // throws ClassCastException.
            com.google.firebase.messaging.e_2.b(
                title, visible, enabled, onDismiss as DispatchFunction, p1, updatedFlags
            )
        } else ComposeScreens.SubmitButton(
            title,
            visible,
            enabled,
            onDismiss, p1, updatedFlags
        )

    }

}
