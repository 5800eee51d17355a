/*
 * Holds every argument of a LabeledDateField call and, when invoked with a composer, makes that
 * same call again. Only the first of the two changed words gets bit 0 forced; the second is passed
 * through updateChangedFlags unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import com.quavatra.biz.api.msc.model.Field
import java.time.LocalDate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class DateFieldLambda(
    private val modifier: O0.p_2,
    private val date: LocalDate,
    private val onSelect:(Any) -> Unit,
    private val label: String,
    private val weight: Float,
    private val onClick: () -> Unit,
    private val hint: String,
    private val error: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val required: Boolean,
    private val colors: Shape,
    private val onValueChange:(Any) -> Unit,
    private val singleLine: Boolean,
    private val visible: Boolean,
    private val focusable: Boolean,
    private val maxLength: Int?,
    private val field: Field?,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Arguments are forwarded in declaration order, and the caller's Int is unused. field and
     * maxLength may be null and are passed on as they are.
     */
    override fun invoke(composer: Composer?, p1: Int) {
        LabeledDateField(
            modifier, date,
            onSelect, label, weight, onClick,
            hint, error, enabled,
            readOnly, required, colors,
            onValueChange, singleLine,
            visible, focusable, maxLength,
            field,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
