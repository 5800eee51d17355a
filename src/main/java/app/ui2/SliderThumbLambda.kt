/*
 * Renders a SliderThumbState through StateContainer, passing null for both remaining arguments.
 */
package app.ui2

import androidx.compose.runtime.Composable
import app.availability3.ComposeScreens

internal object SliderThumbLambda {
    @Composable
    operator fun invoke(state: SliderThumbState) {
        ComposeScreens.StateContainer(state, null, null)
    }
}
