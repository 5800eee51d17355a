/*
 * Writes its argument into the given MutableState, converting it in the way `caseIndex` selects.
 * Several cases measure a LayoutCoordinates, such as a height in pixels or in dp, or a horizontal
 * center. Others store the value as is, wrap it, negate it, or derive a new list from the current
 * one. Any case number not listed, such as 0, 4, 8 or 20, falls to the default case, which stores
 * the height in dp.
 */
package app.ui.compose

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import app.actions2.Choice
import app.booking.ui3.EditableBookingCustomer
import app.booking.ui3.FunctionPredicate
import app.favorites2.DispatchingCallback
import app.msc.service.ArrivalDeparture
import app.repository.CollectionUtils
import app.time.picker.DayColumnKt
import app.ui.layout.LayoutDefaults
import java.time.LocalDate
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

class StateUpdateLambda(@JvmField val caseIndex: Int, @JvmField val state: MutableState<Any?>) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // A single date is wrapped in a one-element list, replacing any earlier selection.
            1 -> state.value = listOf(value as LocalDate)
            2 -> state.value = value as ArrivalDeparture
            3 -> state.value = value as LocalTime
            // Case 5 stores the pixel height as a Float, while case 6 stores the same height as an
            // Int.
            5 -> state.value = (value as LayoutCoordinates).size.height.toFloat()
            6 -> state.value = (value as LayoutCoordinates).size.height
            // The incoming number is offset by the day column's default height before it is
            // wrapped as Dp.
            7 -> state.value = Dp((value as Number).toInt() + DayColumnKt.defaultHeight)
            9 -> state.value = (value as Number).toInt()
            10 -> state.value = value as String?
            11 -> state.value = value as Boolean
            12 -> {
                // The measured pixel height is converted to dp and then clamped below by
                // LayoutDefaults.minHeight, so the stored size never falls under that minimum.
                val height = CollectionUtils.pxToDp((value as LayoutCoordinates).size.height)
                state.value = Dp(maxOf(height.toFloat(), LayoutDefaults.minHeight))
            }
            // The float is truncated toward zero, so 2.7 is stored as 2.
            13 -> state.value = (value as Number).toFloat().toInt()
            14 -> state.value = value as String
            15, 16, 17, 18 -> {
                // The Dp is unwrapped and wrapped again, so the state holds a new Dp with the same
                // value.
                val v = (value as Dp).value
                state.value = Dp(v)
            }
            19 -> {
                // Horizontal center of the element in root coordinates
                val coordinates = value as LayoutCoordinates
                // The left edge is truncated to whole pixels, converted to dp, and half the width
                // in dp is added to it; a left edge at 100 dp and a width of 40 dp store Dp(120).
                val halfWidth = CollectionUtils.pxToDp(coordinates.size.width).toFloat() / 2
                state.value = Dp(CollectionUtils.pxToDp(coordinates.positionInRoot().x.toInt()) + halfWidth)
            }
            21 -> {
                val g = value as Choice
                // The alternate value is stored when the choice asks for it; otherwise the primary
                // value is stored.
                state.value = if (g.useAlternate) g.alternate else g.primary
            }
            22 -> {
                if (state != null) state.value = value as List<*>?
            }
            23 -> {
                val n = value as Configuration
                // A copy of the Configuration is stored, so later changes to the passed object do
                // not alter the stored value.
                state.value = Configuration(n)
            }
            // The inverse of the incoming Boolean is stored.
            24 -> state.value = !(value as Boolean)
            25, 26 -> state.value = value as String?
            27 -> {
                val edited = value as EditableBookingCustomer
                val customers = state.value as List<EditableBookingCustomer>
                // The entry whose id matches gets the edited customer data and all other entries
                // are kept. A new list is assigned, so observers of the state see the change.
                state.value = customers.map { e -> if (e.id == edited.id) e.copy(customer = edited.customer) else e }
            }
            28 -> {
                val removed = value as EditableBookingCustomer
                // The current list is copied into a mutable list, and every entry that matches the
                // removed customer's predicate is dropped before the copy is assigned back.
                state.value = (state.value as Collection<Any?>).toMutableList().also { val matches = DispatchingCallback(removed, 1); val predicate = FunctionPredicate(matches); it.removeIf(predicate) }
            }
            else -> {
                // Any case number not listed above stores the measured height converted to dp.
                state.value = CollectionUtils.pxToDp((value as LayoutCoordinates).size.height)
            }
        }
    }
}
