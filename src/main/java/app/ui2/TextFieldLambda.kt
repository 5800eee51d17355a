/*
 * Stores all twenty arguments of an OutlinedTextField call and repeats the call with the supplied
 * composer whenever it is invoked; the Int argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class TextFieldLambda(
    private val state: O0.p_2,
    private val label: String,
    private val weight: Float,
    private val onChange: (Any) -> Unit,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val hint: String,
    private val prefix: String,
    private val suffix: String,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val visible: Boolean,
    private val active: Boolean,
    private val colors: P0.i,
    private val style: KeyboardOptions,
    private val focusable: Boolean,
    private val clickable: Boolean,
    private val interactionSource: Dp,
    private val shape: TextStyle,
    private val textStyle: FontWeight,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // Arguments are passed by position in declaration order, so the types, not the field
        // names, show what each one carries: interactionSource holds a Dp, shape a TextStyle,
        // textStyle a FontWeight and style a KeyboardOptions. Reordering here or in the
        // constructor moves values into other parameters. Of the three flag words only the first
        // gets bit 0, and the third skips updateChangedFlags.
        OutlinedTextField(
            state,
            label,
            weight,
            onChange,
            onClick,
            enabled,
            hint,
            prefix,
            suffix,
            readOnly,
            singleLine,
            visible,
            active,
            colors,
            style,
            focusable,
            clickable,
            interactionSource,
            shape,
            textStyle,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changed1),
            this.changed2
        )
    }
}
