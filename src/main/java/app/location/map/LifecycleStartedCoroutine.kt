/*
 * Runs the detail collector only while the owner is at least STARTED. repeatOnLifecycle starts a
 * new CollectDetailCoroutine each time the owner reaches STARTED and cancels it when the owner
 * falls below that state.
 */
package app.location.map

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.geo.LocationDetailsAppBarData

class LifecycleStartedCoroutine(
    private val `$owner`: LifecycleOwner,
    private val `this$0`: LocationMarkerMapper,
    private val `$contentCallbackFlowList`: MutableState<LocationDetailsAppBarData?>
) {
    suspend operator fun invoke() {
        `$owner`.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectDetailCoroutine(`this$0`, `$contentCallbackFlowList`)()
        }
    }
}
