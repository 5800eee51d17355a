/*
 * Adapts text-change events to onFieldUpdate by passing the bound field and the event's text. Kind
 * does not change the result, because both branches make the same call.
 */
package app.profile

import com.quavatra.biz.api.msc.model.Field
import app.ui.watch.TextChangeEvent
import ui.text.watch.TextChangeListener

internal class FieldUpdateListener(
    private val onFieldUpdate: (Field, String) -> Unit,
    private val field: Field,
    private val kind: Int
) : TextChangeListener {
    override fun onTextChanged(event: TextChangeEvent) {
        when (kind) {
            0 -> onFieldUpdate(field, event.text)
            else -> onFieldUpdate(field, event.text)
        }
    }
}
