/*
 * Sets the status bar color and icon tone through the system UI controller, according to the
 * screen mode.
 */
package app.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController as EffectHandler

class ScreenModeEffectLambda(private val controller: EffectHandler, private val selectionColor: Color) {
    fun onModeChanged(screenMode: RegistrationState) {
        val statusBarColor: Color
        val useDarkIcons: Boolean
        // DEFAULT gives a white bar with dark icons. SELECTION gives the selection color with
        // light icons.
        when (screenMode) {
            RegistrationState.DEFAULT -> {
                statusBarColor = Color.White
                useDarkIcons = true
            }
            RegistrationState.SELECTION -> {
                statusBarColor = selectionColor
                useDarkIcons = false
            }
        }
        controller.setStatusBarColor(statusBarColor, useDarkIcons)
    }

    fun disposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        // Applies the selection color with dark icons once. The dispose callback is empty, so
        // nothing is restored when the effect leaves.
        controller.setStatusBarColor(selectionColor, true)
        return scope.onDispose { }
    }
}
