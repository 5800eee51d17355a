/*
 * Supplies a fresh MutableState holding false on every call, so each caller gets its own flag.
 */
package app.deeplink.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

object FalseValueLambda : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
		override fun invoke(): MutableState<Boolean> {
				return mutableStateOf(false)
		}
}
