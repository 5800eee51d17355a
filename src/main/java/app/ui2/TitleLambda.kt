/*
 * Replays either SummaryText or LabeledValue with the stored title and subtitle, chosen by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.charging.LabeledValue
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class TitleLambda(
    private val title: String,
    private val subtitle: String,
    private val changed: Int,
    private val changed1: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // Kind 0 forces bit 0 on changed. Any other kind forces it on changed1 and passes changed
        // raw, and each call takes its own argument order.
        when (kind) {
          0 ->
            SummaryText(updateChangedFlags(changed or 1), changed1, composer, title, subtitle)
          else ->
            LabeledValue(changed,updateChangedFlags(changed1 or 1),composer,
              title
              , subtitle)
        }
    }
}
