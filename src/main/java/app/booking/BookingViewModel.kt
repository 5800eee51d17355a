/*
 * Keeps the selected product and the screen state, checks a requested range against that product's
 * occupancies, and builds the data for a booking calendar. loadOccupancy reads the current
 * selection from state and hands it to loadProductSelection in viewModelScope. It does nothing
 * until product is set. The companion maps each ProductType to its label, description,
 * empty-message and hint strings. buildSchedule turns occupancies plus an optional selection into
 * a grid of dates, hours and quarter hours, each marked with a SlotStatus; the slot helpers list
 * the quarter-hour times of a day.
 */
package app.booking
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.viewModelScope
import app.booking3.BookingUtils
import app.compose.util.toDateRange
import app.favorites.ProductService
import app.time.picker.HourMarker
import app.time.picker.QuarteredHourMarker
import app.time.picker.SlotStatus
import com.quavatra.biz.api.msc.model.Occupancy
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.ProductType.ITEM
import com.quavatra.biz.api.msc.model.ProductType.PARKING
import com.quavatra.biz.api.msc.model.ProductType.RIDE
import com.quavatra.biz.api.msc.model.ProductType.RIDE_SHARING
import com.quavatra.biz.api.msc.model.ProductType.ROOM
import com.quavatra.biz.api.msc.model.ProductType.TICKET
import com.quavatra.biz.api.msc.model.ProductType.VEHICLE
import com.quavatra.biz.api.msc.model.ProductType.VEHICLE_ON_DEMAND
import date.range.TimeInterval2
import datetime.DateTimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class BookingViewModel internal constructor(
    val productProvider: ProductService,
    private val dateTimeProvider: DateTimeProvider
) : BaseViewModel() {

    // The currently selected product.
    var product: Product? = null

    // Expose screen UI state
    val stateFlow = MutableStateFlow<BaseState>(InitialState.INITIAL)
    val state = stateFlow.asStateFlow()

    /********** Public Functions **********/

    // Returns whether the date/time range overlaps an occupancy of the currently selected product.
    fun isOccupied(startTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        // Also returns false when BookingUtils yields no occupancy list.
        val product = product ?: return false
        BookingUtils.getOccupancies(product)?.forEach { occ ->
            val occStartTime = occ.start.toLocalDateTime()
            // Each occupancy end is pulled back one nanosecond and the requested end one minute,
            // so ranges that only touch do not count: occupancy 10:00–11:00 against request
            // 11:00–12:00 compares 10:59:59.999999999 with 11:00 and 11:59, and all three tests
            // below fail.
            val occEndTime = occ.end.toLocalDateTime().minus(1, ChronoUnit.NANOS)
            val endTime = endTime.minusMinutes(1)
            // True when the occupancy starts inside the request, ends inside it, or covers it;
            // request 10:30–10:45 inside occupancy 10:00–11:00 matches only the third test.
            val intersects = ((startTime <= occStartTime) && (occStartTime < endTime)) ||
                    ((startTime < occEndTime) && (occEndTime < endTime)) ||
                    ((occStartTime <= startTime) && (endTime <= occEndTime))
            if (intersects) return true
        }
        return false
    }

    fun loadOccupancy() {
        val p = product ?: return
        // The selection is read before launching, so the coroutine uses the values as they were at
        // the call, even if state changes meanwhile.
        val currentState = state.value
        val selectionState = currentState.details
        val selectedStart = selectionState.selectedStart
        val selectedEnd = selectionState.selectedEnd
        viewModelScope.launch {
            loadProductSelection(p, selectedStart, selectedEnd, selectionState, currentState)
        }
    }

    companion object {

        /**
         * As a when expression with no else, this and the three functions below must list every
         * ProductType constant; adding a constant breaks compilation until each is extended.
         */
        fun labelResId(viewModel: BookingViewModel, type: ProductType): Int = when (type) {
            RIDE -> R.string.product_type_ride
            RIDE_SHARING -> R.string.product_type_ride_sharing
            VEHICLE -> R.string.product_type_vehicle
            ITEM -> R.string.product_type_item
            VEHICLE_ON_DEMAND -> R.string.product_type_vehicle_on_demand
            PARKING -> R.string.product_type_parking
            ROOM -> R.string.product_type_room
            TICKET -> R.string.product_type_ticket
        }

        fun descriptionResId(type: ProductType) = when (type) {
            RIDE -> R.string.product_description_ride
            RIDE_SHARING -> R.string.product_description_ride_sharing
            VEHICLE -> R.string.product_description_vehicle
            ITEM -> R.string.product_description_item
            VEHICLE_ON_DEMAND -> R.string.product_description_vehicle_on_demand
            PARKING -> R.string.product_description_parking
            ROOM -> R.string.product_description_room
            TICKET -> R.string.product_description_ticket
        }

        fun emptyMessageResId(type: ProductType) = when (type) {
            RIDE -> R.string.product_empty_msg_ride
            RIDE_SHARING -> R.string.product_empty_msg_ride_sharing
            VEHICLE -> R.string.product_empty_msg_vehicle
            ITEM -> R.string.product_empty_msg_item
            VEHICLE_ON_DEMAND -> R.string.product_empty_msg_vehicle_on_demand
            PARKING -> R.string.product_empty_msg_parking
            ROOM -> R.string.product_empty_msg_room
            TICKET -> R.string.product_empty_msg_ticket
        }

        fun hintResId(type: ProductType) = when (type) {
            RIDE -> R.string.time_hint_ride
            RIDE_SHARING -> R.string.time_hint_ride_sharing
            VEHICLE -> R.string.time_hint_vehicle
            ITEM -> R.string.time_hint_item
            VEHICLE_ON_DEMAND -> R.string.time_hint_vehicle_on_demand
            PARKING -> R.string.time_hint_parking
            ROOM -> R.string.time_hint_room
            TICKET -> R.string.time_hint_ticket
        }

        /**
         * Seven legend strings from LocalTime.toString, such as "04:00"; the last is 23:59 because
         * LocalTime cannot hold 24:00.
         */
        val timeLabels = listOf(
            LocalTime.of(0, 0),
            LocalTime.of(4, 0),
            LocalTime.of(8, 0),
            LocalTime.of(12, 0),
            LocalTime.of(16, 0),
            LocalTime.of(20, 0),
            LocalTime.of(23, 59)
        ).map { it.toString() }.let { ArrayList(it) }

        fun buildSchedule(
            occupancies: List<Occupancy>,
            startTime: LocalDateTime?,
            endTime: LocalDateTime?,
        ): GridData {
            // The grid starts today or the day before startTime, whichever is later; the list
            // always holds today, so maxOrNull never yields null.
            val calendarStartDate = listOfNotNull(LocalDate.now(), startTime?.toLocalDate()?.minusDays(1))
                    .maxOrNull()!!
            // The end is the latest of the day after endTime, thirty days past the start, and the
            // date of the last occupancy end.
            val calendarEndDate = listOfNotNull(
                endTime?.toLocalDate()?.plusDays(1),
                calendarStartDate.plusDays(30),
                occupancies.maxOfOrNull { it.end }?.toLocalDate()
            ).maxOrNull()!!
            // When either bound is missing, a one-hour selection from the next quarter hour is
            // used instead.
            val selectionTimeInterval = if (startTime != null && endTime != null) {
                TimeInterval2(startTime, endTime)
            } else {
                // Suggest default time interval (next hour) for ad-hoc calendar grid creation
                LocalDateTime.now()
                        .let {
                            // Rounds up to the quarter: 10:07 becomes 10:15, 10:50 becomes 11:00
                            // and 10:45 stays; seconds are dropped by the truncation.
                            it.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.HOURS)
                                    .plusMinutes((Math.ceil(it.minute / 15.0) * 15).toLong())
                        }
                        .toLocalDateTime()
                        .let { TimeInterval2(it, it.plusHours(1)) }
            }
            // Multi-day occupancies are cut into per-day pieces so they can be grouped by date:
            // Monday 22:00 to Wednesday 02:00 gives Monday 22:00–23:59:59, full days from
            // toDateRange after its first date, and Wednesday 00:00–02:00.
            val occupiedTimeIntervals = occupancies.flatMap {
                when {
                    it.start.toLocalDate() == it.end.toLocalDate() -> listOf(
                        TimeInterval2(it.start.toLocalDateTime(), it.end.toLocalDateTime())
                    )
                    else -> {
                        listOf(
                            listOf(
                                TimeInterval2(it.start.toLocalDateTime(),
                                    LocalDateTime.of(it.start.toLocalDate(),
                                        LocalTime.of(23, 59, 59)))
                            ), toDateRange(it.start.toLocalDate(), it.end.toLocalDate())
                                .toList()
                                .drop(1).map { date ->
                                    TimeInterval2(
                                        LocalDateTime.of(date, LocalTime.of(0, 0, 0)),
                                        LocalDateTime.of(date, LocalTime.of(23, 59, 59)),
                                    )
                                },
                            listOf(
                                TimeInterval2(
                                    LocalDateTime.of(it.end.toLocalDate(), LocalTime.of(0, 0, 0)),
                                    it.end.toLocalDateTime(),
                                )
                            )
                        ).flatten()
                    }
                }
            }.groupBy { it.start.toLocalDate() }
            // Each cell spans hh:mm:00 to the last second before the next quarter, for example
            // 09:30:00–09:44:59, so neighbouring cells share no endpoint; only that date's
            // occupied pieces are checked.
            return toDateRange(calendarStartDate, calendarEndDate).associateWith { date ->
                (0..23).associateWith<Int, QuarteredHourMarker> { hour ->
                    (0..3).associateWith<Int, SlotStatus> { minuteRange ->
                        TimeInterval2(
                            LocalDateTime.of(date, LocalTime.of(hour, minuteRange * 15, 0)),
                            LocalDateTime.of(date,
                                LocalTime.of(hour, ((minuteRange + 1) * 15 - 1), 0).plusSeconds(59))
                        ).let { timeInCell ->
                            val isOccupied = occupiedTimeIntervals[date]?.any {
                                timeInCell.overlaps(it)
                            } ?: false
                            val isSelected: Boolean = timeInCell.overlaps(selectionTimeInterval)
                            // Selection and occupancy combine into one status, with
                            // SELECTED_AND_OCCUPIED taking precedence over either alone.
                            when {
                                isSelected && isOccupied -> SlotStatus.SELECTED_AND_OCCUPIED
                                isSelected -> SlotStatus.SELECTED
                                isOccupied -> SlotStatus.OCCUPIED
                                else -> SlotStatus.FREE
                            }
                        }
                    }.let {
                            hourMap -> QuarteredHourMarker(hourMap)
                    }
                }.let {
                    hourMap -> HourMarker(hourMap)
                }
            }.let {
                dateMap -> GridData(markers = dateMap as Map<Any, Any>, hourLegend = timeLabels)
            }
        }

        /**
         * Returns time unchanged when given; otherwise now rounded up to the quarter, with now's
         * seconds added back, so 14:05:30 gives 14:15:30.
         */
        fun resolveStartTime(viewModel: BookingViewModel, time: LocalDateTime?): LocalDateTime {
            val dateTimeNow = LocalDateTime.now()
            val nextQuarter = dateTimeNow.atZone(ZoneId.systemDefault())
                    .truncatedTo(ChronoUnit.HOURS)
                    .plusMinutes((15 * Math.ceil(dateTimeNow.minute / 15.0).toLong()))
                    .toLocalDateTime()
            // Used only when time is null. It keeps the seconds of now; after 23:45 the next quarter is tomorrow's 00:00.
            return time ?: nextQuarter.withSecond(dateTimeNow.second).withNano(dateTimeNow.nano)
        }

        /**
         * A fresh list of 96 times from 00:00 to 23:45 in 15-minute steps.
         */
        fun allTimeSlots() = (0..23).flatMap { hour ->
            (0..45 step 15).map { minute ->
                LocalTime.of(hour, minute)
            }
        }.let { ArrayList(it) }

        fun remainingTimeSlots(
            monitorList: List<LocalTime>,
            start: LocalDateTime,
            end: LocalDateTime,
        ): List<LocalTime> {
            // The start's time, truncated to minutes, is looked up in monitorList but used to
            // slice allTimeSlots, so results line up only when monitorList has the same order; a
            // time not found gives monitorList's last index, which with 96 entries yields an empty
            // list.
            var startIndex = monitorList.indexOf(start.toLocalTime().truncatedTo(ChronoUnit.MINUTES))
                    .takeUnless { it < 0 } ?: monitorList.lastIndex
            return allTimeSlots().let {
                // On a same-day range only slots after the start remain, so start 10:15 gives
                // 10:30 onward; a range ending on another date keeps the whole day.
                if (start.toLocalDate() == end.toLocalDate()) {
                    it.slice(startIndex + 1..it.lastIndex)
                } else {
                    it
                }
            }
        }
    }

}
