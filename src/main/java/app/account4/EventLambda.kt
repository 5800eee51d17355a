/*
 * Posts one navigation event on the given MspViewModel when invoked: kind 0 posts Refresh, and any
 * other kind posts OpenHome.
 */
package app.account4

import app.ui.event.OpenHome
import app.ui.event.Refresh

class EventLambda(private val owner: MspViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.postNavigation(Refresh.INSTANCE)
            }
            else -> {
                owner.postNavigation(OpenHome.INSTANCE)
            }
        }
    }
}
