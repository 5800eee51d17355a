/*
 * Binds a callback to one SearchItem as a no-argument function. Invoking it calls
 * callback(argument) for every kind.
 */
package app.ui.compose7

import app.locations.SearchItem
import kotlin.jvm.internal.Lambda

internal class ActionInvoker(
    @JvmField val callback: (SearchItem) -> Unit,
    @JvmField val argument: SearchItem,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> callback(argument)
            else -> callback(argument)
        }
    }
}
