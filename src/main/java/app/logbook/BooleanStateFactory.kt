/*
 * Builds a factory whose each call returns a new mutable Compose state set to the stored Boolean.
 */
package app.logbook

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory(private val value: Boolean) : Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(value)
}
