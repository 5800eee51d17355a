/*
 * Stores the arguments of a DateFieldContent call and repeats that call when invoked with a
 * composer; the Int it receives is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import java.time.LocalDate
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class DatePickerLambda(
  private val onSelect: (Any) -> Unit,
  private val modifier: O0.p_2,
  private val enabled: Boolean,
  private val colors: ComposableLambda,
  private val date: LocalDate,
  private val onDismiss: (Any) -> Unit,
  private val label: String,
  private val required: Boolean,
  private val error: Boolean,
  private val year: Int?,
  private val showTime:Boolean,
  private val changed: Int,
  private val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
      // changed has bit 0 forced on before it is normalized, while changed1 is only normalized.
      // year may be null and is forwarded unchanged, as are both callbacks.
      DateFieldContent(
        onSelect,
        modifier, enabled,
        colors, date,
        onDismiss,
        label, required,
        error, year, showTime,
        composer,
        updateChangedFlags(changed or 1),
        updateChangedFlags(changed1)
      )
    }
}
