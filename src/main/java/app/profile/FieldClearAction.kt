/*
 * Clears one field by sending null to onFieldUpdate; kind 0 and every other kind behave the same.
 */
package app.profile

import com.quavatra.biz.api.msc.model.Field

internal class FieldClearAction(
    private val onFieldUpdate: (Field, Any?) -> Unit,
    private val field: Field,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                onFieldUpdate(field, null)
            }
            else -> {
                onFieldUpdate(field, null)
            }
        }
    }
}
