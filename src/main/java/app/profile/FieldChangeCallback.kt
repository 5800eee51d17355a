/*
 * Forwards a changed value for one field to onFieldUpdate, and kind picks how the untyped value is
 * cast. Kinds 0 to 5 and 8 cast it to String. Kinds 7 and 9 cast it to a nullable LocalDate and
 * skip the update when it is null. Kind 6 and any other kind send null whatever the input.
 */
package app.profile

import com.quavatra.biz.api.msc.model.Field
import java.time.LocalDate

internal class FieldChangeCallback(
    private val onFieldUpdate: (Field, Any?) -> Unit,
    private val field: Field,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            // Null or non-String input makes this cast throw instead of passing null on.
            0 -> onFieldUpdate(field, v as String)
            1 -> {
                val it = v as String
                onFieldUpdate(field, it)
            }
            2 -> {
                val it = v as String
                onFieldUpdate(field, it)
            }
            3 -> {
                val it = v as String
                onFieldUpdate(field, it)
            }
            4 -> {
                val it = v as String
                onFieldUpdate(field, it)
            }
            5 -> onFieldUpdate(field, v as String)
            6 -> {
                onFieldUpdate(field, null)
            }
            7 -> {
                val it = v as LocalDate?
                if (it != null) onFieldUpdate(field, it)
            }
            8 -> {
                val it = v as String
                onFieldUpdate(field, it)
            }
            9 -> {
                val it = v as LocalDate?
                if (it != null) onFieldUpdate(field, it)
            }
            else -> {
                onFieldUpdate(field, null)
            }
        }
    }
}
