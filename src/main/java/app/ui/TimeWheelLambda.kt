/*
 * Drives two callbacks through one function object, chosen by mode. Mode 0 fills a LazyColumn for
 * a booking screen from the booking state and click handlers. Any other mode turns a wheel index
 * into an hour. It updates the shared time state only when the new time stays within bounds, and
 * returns the index the wheel should rest on. The constructor slots are named for the time wheel,
 * but in mode 0 they carry booking objects instead.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.booking.detail.BookingDetailLambda
import app.booking.format.LegClickAction
import app.booking.format.LegListLambda
import app.booking.state.BookingUiState
import app.booking.sync.LaunchPlacePickerAction
import app.booking.sync.RouteSheetAction
import app.clock.ClockUtils
import app.content.ContinueItemLambda
import app.lazylist.ContentTypeLambda
import app.time.ClockMode
import app.time.HourItem
import app.time.MinuteItem
import app.time.SnapRequest
import app.time.TimeConfig
import kotlin.jvm.internal.Lambda
import java.io.Serializable
import java.time.LocalTime
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * In mode 0, format holds the BookingUiState. hourItems and minuteItems hold place picker actions,
 * timeState, configState and maxTime hold BookingDetailLambda handlers, minTime holds a
 * RouteSheetAction and snapFunction holds a LegClickAction.
 */
class TimeWheelLambda(
    val format: Any?,
    val hourItems: Serializable?,
    val minuteItems: Serializable?,
    val timeState: Any?,
    val configState: Any?,
    val minTime: Serializable?,
    val maxTime: Serializable?,
    val snapFunction: Function<*>?,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Fills the LazyColumn: fixed rows first, then one row per entry, then the closing row
            0 -> {
                val lazyListScope = p1 as LazyListScope
                LazyListScope.X(lazyListScope, ScreenSingletons.header)
                val onPlaceSelected = hourItems as LaunchPlacePickerAction
                val onPreviewPassengers = minuteItems as LaunchPlacePickerAction
                val onPlaceSelected2 = timeState as BookingDetailLambda
                val bookingUiState = format as BookingUiState
                // The leg list gets both place picker actions plus the first detail handler, with
                // variant 1 fixed.
                val legList = LegListLambda(bookingUiState, onPlaceSelected, onPreviewPassengers, onPlaceSelected2, 1)
                LazyListScope.X(lazyListScope, composableLambdaInstance(1877888152, true, legList))
                val onBookTrip = configState as BookingDetailLambda
                val onStartRide = minTime as RouteSheetAction
                // The summary row and the continue row each get their own fixed key. Reordering
                // these calls changes the order of the rows on screen.
                val summaryItem = SummaryItemLambda(0, bookingUiState, onBookTrip, onStartRide)
                LazyListScope.X(lazyListScope, composableLambdaInstance(-1630728487, true, summaryItem))
                val onContinue = maxTime as BookingDetailLambda
                val continueItem = ContinueItemLambda(1, bookingUiState, onContinue)
                LazyListScope.X(lazyListScope, composableLambdaInstance(-844377830, true, continueItem))
                // One row is emitted per booking item. Content type and row content both read the
                // same list, so their indices stay in step.
                val valueOrNull = bookingUiState.items
                val size = valueOrNull.size
                val contentType = ContentTypeLambda(1, valueOrNull)
                val onItemClick = snapFunction as LegClickAction
                val itemRow = ItemRowLambda(0, valueOrNull, onItemClick)
                lazyListScope.Y(size, null, contentType, composableLambdaInstance(-632812321, true, itemRow))
                LazyListScope.X(lazyListScope, ScreenSingletons.footer)
                return Unit
            }
            // Maps a wheel index to an hour, applies it if it stays within range and returns the index to snap to
            else -> {
                // A non-integer index is truncated by toInt before any lookup.
                val newHour = (p1 as Number).toInt()
                val minuteList = minuteItems as List<MinuteItem>
                val hourList = hourItems as List<HourItem>
                val snappedTimeState = timeState as MutableState<Any?><LocalTime>
                val clockMode = format as ClockMode
                val adjustedHour: Int?
                if (clockMode == ClockMode.HOUR_24) {
                    // In 24-hour mode, an index with no matching hour entry leaves adjustedHour
                    // null. The time is then left alone, and the method falls back to the current
                    // hour's index.
                    adjustedHour = hourList.firstOrNull { it.index == newHour }?.hour
                } else {
                    // In 12-hour mode, a missing entry falls back to hour 0. The current minute
                    // and the configured period are used to build the hour of day.
                    val newMinute = minuteList.firstOrNull { it.index == newHour }
                    adjustedHour = ClockUtils.toHourOfDay(
                        newMinute?.hour ?: 0,
                        snappedTimeState.value.minute,
                        (configState as MutableState<Any?><TimeConfig>).value.period
                    )
                }
                if (adjustedHour != null) {
                    val newTime = snappedTimeState.value.withHour(adjustedHour)
                    // Both bounds are inclusive, and withHour keeps the current minute. For
                    // example, with bounds 08:00 and 20:00 and a current time of 10:30, picking
                    // hour 20 gives 20:30, which is rejected. The state stays at 10:30, and the
                    // wheel is steered back to hour 10.
                    if (!newTime.isBefore(minTime as LocalTime) && !newTime.isAfter(maxTime as LocalTime)) {
                        snappedTimeState.value = newTime
                    }
                    // The target index is always taken from the stored time, not from the
                    // requested one, so a rejected pick snaps back to the previous hour.
                    val targetIndex = if (clockMode == ClockMode.HOUR_24) {
                        hourList.firstOrNull { it.hour == snappedTimeState.value.hour }?.index
                    } else {
                        minuteList.firstOrNull { it.hour == ClockUtils.toHourOfHalfDay(snappedTimeState.value) }?.index
                    }
                    if (targetIndex != null) {
                        // The snap function receives the current time, the target index and the
                        // clock mode. A non-null Int from it is returned as is.
                        val snappedIndex = (snapFunction as Function2<Any?, Any?, Any?>)
                            .invoke(SnapRequest(snappedTimeState.value, targetIndex), clockMode) as Int?
                        if (snappedIndex != null) {
                            return snappedIndex
                        }
                    }
                }
                // This repeats the target lookup for the cases where no snap result was produced.
                // It returns null when no list entry matches the stored hour.
                return if (clockMode == ClockMode.HOUR_24) {
                    hourList.firstOrNull { it.hour == snappedTimeState.value.hour }?.index
                } else {
                    minuteList.firstOrNull { it.hour == ClockUtils.toHourOfHalfDay(snappedTimeState.value) }?.index
                }
            }
        }
    }
}
