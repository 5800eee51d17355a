/*
 * Defers one callback call and, depending on kind, hands the callback either the whole list or a
 * value drawn from its first element.
 */
package app.ui.situation

import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.Spendings
import kotlin.collections.Map.Entry

/** Passes the list, or a value taken from its first element, to [callback]; [kind] selects which. */
class CallbackAction(
    val kind: Int,
    val items: List<*>,
    val callback: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(items)
            1 -> {
                // An empty list passes null to the callback; a first element that is not a
                // Map.Entry throws ClassCastException.
                val entry = items.firstOrNull() as Entry<*, *>?
                val value = entry?.value
                callback.invoke(value)
            }
            2 -> callback.invoke(items)
            3 -> {
                // Needs a non-empty list whose first item is a Spendings with a non-null document;
                // otherwise this line throws.
                val document: Document = (items.first() as Spendings).document!!
                callback.invoke(document)
            }
            else -> callback.invoke(items)
        }
    }

}
