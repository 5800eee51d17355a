/*
 * Lays out the booking date picker screen as two stacked columns. The upper one takes the
 * remaining height and holds, in order, hour labels, a row of tick marks, a one-dp divider and a
 * lazy list of schedule rows. The lower one wraps the time selection section. The label row's
 * start padding and the tick row's width come from MutableState<Dp> values, so changing them
 * recomposes those rows. The callbacks are not used here and are passed unchanged to
 * TimeSelectionSection.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timeline.TimelineStartPadding

/**
 * paddingValues is applied twice, to the upper column and again to the lazy list inside it.
 */
@Composable
fun DatePickerScreenContent(
    paddingValues: PaddingValues,
    selectedTag: MutableState<Dp>,
    dateLabel: ScheduleData,
    errorMessage: MutableState<Dp>,
    dateRange: List<Any>,
    accumulatedDate: MutableState<Any?>,
    selectionType: TimeSelectionState,
    selectedDate: (Any?) -> Unit,
    skipOnFour: () -> Unit,
    clearCalendar: () -> Unit,
    fetchProductSlots: () -> Unit,
    groupBySlotRange: () -> Unit,
    showOnlyAvailable: (Any?) -> Unit
) {
    // Outer column stacks the timeline area above the time selection section.
    Column {
        // weight(1f) gives this column whatever height remains after the lower column has taken
        // its wrapped height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .weight(1f)
                .background(colorResource(2131034155), RectangleShape)
        ) {
            // Hour labels
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = selectedTag.value, top = 14.dp, end = 6.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // One Text per hour label, spread by SpaceBetween so the first and last labels sit
                // at the row's edges.
                dateLabel.hourLabels.forEach { item
                            ->
                    Text(
                        text = item,
                        fontSize = 11.sp,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

            // Hour tick marks
            Row(
                modifier = Modifier.width(errorMessage.value).padding(start = TimelineStartPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // With SpaceBetween, 25 ticks leave 24 equal gaps across the tick row. The row's
                // width comes from errorMessage.value, and padding applied after width shrinks
                // that space by TimelineStartPadding.
                repeat(25) {
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                            .width(2.dp)
                            .background(colorResource(2131034155), RectangleShape)
                    )
                }
            }

            // === Horizontal divider ===
            Spacer(
                modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(2131034155), RectangleShape)
            )

            // Schedule rows
            LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // Schedule rows receive the range, the schedule data, the accumulated date state
                // and the same width state used by the tick row.
                scheduleRows(dateRange, dateLabel, accumulatedDate, errorMessage)
            }
        }

        // Time selection section
        Column(modifier = Modifier.wrapContentHeight().padding(top = 0.dp)) {
            // Arguments are positional, so their order must match TimeSelectionSection's parameter
            // order.
            TimeSelectionSection(
                selectionType,
                selectedDate,
                skipOnFour,
                clearCalendar,
                fetchProductSlots,
                groupBySlotRange,
                showOnlyAvailable
            )
        }
    }
}
