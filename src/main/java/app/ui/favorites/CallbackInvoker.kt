/*
 * Wraps a callback and its target location as a no-argument function; every kind value calls the
 * callback with that same target.
 */
package app.ui.favorites

import app.location3.LocationOverview

internal class CallbackInvoker(val callback: (LocationOverview) -> Unit, val target: LocationOverview, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(target)
            1 -> callback(target)
            2 -> callback(target)
            else -> callback(target)
        }
    }
}
