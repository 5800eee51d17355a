/*
 * Default submit callback that ignores the hints it receives.
 */
package app.consents.ui

import com.quavatra.android.fluidhub.data.error.ServerError

internal object EmptyHintsCallback : (List<ServerError.ErrorHint>) -> Unit {
	override fun invoke(hints: List<ServerError.ErrorHint>) {
	}
}
