/*
 * Binds a RideDateTimeItem to a callback, so invoking this object calls callback(item).
 */
package elrevo.ui

import ui.community.RideDateTimeItem

class CallbackAction(
    val callback: (RideDateTimeItem) -> Unit,
    val item: RideDateTimeItem,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
