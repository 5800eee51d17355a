/*
 * Lays out the calendar screen body inside a slot that supplies PaddingValues: an outer column
 * holds the weekday headers, and an inner column, padded by those values, holds the lazy month
 * list. Both columns are emitted by hand through the composer in a fixed order: start a reusable
 * node, create or reuse it, set the measure policy, composition locals, key hash and modifier,
 * then emit children and end the node. The inner node is opened before the outer one is closed, so
 * it nests inside it. Day cells are delegated to CalendarMonthContent2, which gets the same date,
 * selection list and callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.io.WeekdayHeaders
import app.logbook.PaddingModifiers
import com.google.firebase.messaging.BaseDecoder
import app.ui.helpers2.ComposeNode
import app.calendar.CalendarDay
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.invalidApplier

class CalendarScreenContent(@JvmField val items: List<CalendarMonth>, @JvmField val scrollOffset: MutableState<Float>, @JvmField val header: CalendarHeader, @JvmField val today: LocalDate, @JvmField val selectedDays: SnapshotStateList<CalendarDay>, @JvmField val onDayClick: Function1<Any?, Any?>, @JvmField val multiSelect: Boolean, @JvmField val onDayLongClick: Function1<Any?, Any?>) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(paddingValues: Any?, composerValue: Any?, flags: Any?) {
        val padding = paddingValues as PaddingValues
        val composer = composerValue as Composer
        var changed = (flags as Number).toInt()
        // When the caller leaves the padding's change state unknown, it is resolved here by
        // comparing with the value stored in the composer.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // Skips only when the padding is reported unchanged and the composer allows skipping; any
        // other change re-runs the whole layout.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column: weekday headers above the padded calendar
            val modifier = Modifier
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val outerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val outerHash = composer.currentCompositeKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // The applier check is done once and reused for the inner column, since both nodes go
            // to the same applier.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is created from the factory; on recomposition
            // the existing node at this slot is reused, and the setters below update only what
            // differs.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged node gets no redundant write.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                ComposeNode.updateKeyHash(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
            // Reading `scrollOffset.value` during composition subscribes this content to that
            // state, so each change of the offset recomposes the headers.
            val offset = scrollOffset.value
            WeekdayHeaders.render(items, offset, composer, 8)
            // Inner column holding the calendar, padded by the scaffold insets
            val innerModifier = PaddingModifiers.padding(modifier, padding)
            val innerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val innerHash = composer.currentCompositeKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(innerModifier)
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerHash) {
                ComposeNode.updateKeyHash(innerHash, composer, innerHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
            // The day-cell lambda is wrapped with a fixed key, so the composer can match it to the
            // same slot across recompositions.
            val dayContent = ComposableLambdaHelper.rememberLambda(600550422, composer, CalendarMonthContent2(today, selectedDays, onDayClick, multiSelect, onDayLongClick))
            BaseDecoder.lazyListContentWithDefaults(null, header, false, false, false, null, null, dayContent, MapShape.headerContent, null, null, null, composer, 113246208, 0)
            // The first endNode closes the inner column and the second closes the outer one; they
            // must mirror the two startReusableNode calls, or the node tree is left unbalanced.
            composer.endNode()
            composer.endNode()
        }
    }
}
