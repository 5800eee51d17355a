/*
 * Holds every argument of ComponentsKt.outlinedTextField and repeats that call when invoked with a
 * composer, so the same field can be drawn again from the saved values. Two changed masks are kept
 * because the call takes two of them, and only the first has bit 0 set before updateChangedFlags.
 * The flags argument of invoke is not used. The field named colors holds a FontWeight and is
 * passed in the slot after textStyle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
class FieldContentLambda(
    @JvmField val modifier: O0.p_2,
    @JvmField val enabled: Boolean,
    @JvmField val minLines: Int?,
    @JvmField val items: List<String>?,
    @JvmField val maxLines: Int?,
    @JvmField val label: String,
    @JvmField val singleLine: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val hint: String,
    @JvmField val supportingText: String,
    @JvmField val isError: Boolean,
    @JvmField val textStyle: TextStyle,
    @JvmField val colors: FontWeight,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        // The second mask goes through updateChangedFlags without the extra bit, so its bit 0
        // stays as stored.
        val updatedChanged2 = updateChangedFlags(changedFlags2)
        ComponentsKt.outlinedTextField(
            modifier,
            enabled,
            minLines,
            items,
            maxLines,
            label,
            singleLine,
            readOnly,
            hint,
            supportingText,
            isError,
            textStyle,
            colors,
            composer,
            updatedChanged,
            updatedChanged2,
            defaultFlags
        )
    }
}
