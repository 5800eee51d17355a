/*
 * Draws one day cell of a calendar month: the Compose runtime calls it with a scope, the day, the
 * composer and change flags. Only days whose position is MonthDate get a cell, so leading and
 * trailing days from neighbouring months leave an empty slot. The cell's click handler is a
 * remembered MultiActionLambda in day-selection mode, which shares the `selectedDays` list with
 * this cell's `selected` check.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.compose.util.TransitUiKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.calendar.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class CalendarMonthContent2(@JvmField val today: LocalDate, @JvmField val selectedDays: SnapshotStateList<CalendarDay>, @JvmField val onDayClick: Function1<Any?, Any?>, @JvmField val multiSelect: Boolean, @JvmField val onDayLongClick: Function1<Any?, Any?>) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, value: Any?, composerValue: Any?, changed: Any?) {
        val p3 = value as CalendarDay
        val composer = composerValue as Composer
        var p4 = (changed as Number).toInt()
        // Resolve the change state of the day argument when the caller left it unknown
        if ((p4 and 0x70) == 0) {
            p4 = p4 or if (composer.changed(p3)) 32 else 16
        }
        // The day's change bits say unchanged and nothing else forces a run, so the whole group is
        // skipped while the composer is skipping.
        if ((p4 and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (p3.position == DayPosition.MonthDate) {
                val selected = selectedDays.contains(p3)
                composer.startReplaceableGroup(-815002967)
                val invalid = composer.changed(onDayClick) or composer.changed(multiSelect) or composer.changed(onDayLongClick)
                var h = composer.rememberedValue()
                // The handler is rebuilt on first composition (Empty) or when either callback or
                // the multi-select flag changes; otherwise the same instance is reused, so DayCell
                // sees a stable lambda.
                if (invalid || h === Composer.Empty) {
                    h = MultiActionLambda(onDayClick, selectedDays, multiSelect, onDayLongClick)
                    composer.updateRememberedValue(h)
                }
                composer.endReplaceableGroup()
                // Shifting right by 3 moves the day's change bits from this lambda's second
                // parameter slot to DayCell's first; for example 32 (changed) becomes 4 after the
                // shift and the 0xe mask.
                TransitUiKt.DayCell(p3, today, selected, h as Function1<Any?, Any?>, composer, ((p4 shr 3) and 0xe) or 0x40)
            }
        }
    }
}
