/*
 * Builds the rows of the journey stop list: a header, one JourneyStopItem per journey point in
 * order, then JourneyListEnd. Each stop is first marked departed from its own estimated time, then
 * every stop before the last departed one is marked departed too. The finished rows are copied
 * into an ArrayList and handed, with the view model and wheelchair flag, to JourneyStatesCoroutine
 * on the main dispatcher.
 */
package app.journey.stops

import app.date.isEstimatedDue
import app.journey.list.HeaderItem
import app.journey.list.JourneyListEnd
import app.journey.list.JourneyStopItem
import app.resources.ResourceStrings
import com.quavatra.biz.api.msc.model.Journey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun buildStopList(journey: Journey, viewModel: JourneyDetailViewModel, wheelchairAccessible: Boolean) {
    val items = mutableListOf<Any>()
    items.add(HeaderItem(ResourceStrings.context.getString(2131887120)))
    val points = journey.journeyPoints

    val transitService = journey.transitService

    var stopList = mutableListOf<JourneyStopItem>()

    for ((index, point) in points.withIndex()) {
        val isFinalStop = index == points.lastIndex

        val stop = point.stop
        // Null for the last point, as index + 1 is past the end of the list.
        val nextStop = points.getOrNull(index + 1)?.stop

        val isStart = index == 0
        val isRequested = point.isRequested ?: false
        val isEnd = index == points.lastIndex

        // The final stop has no departure, so its arrival time is used when present
        val hasDeparted = if (isFinalStop) (stop.arrivalTime ?: stop.departureTime).isEstimatedDue else stop.departureTime.isEstimatedDue

        val item = JourneyStopItem(
            isStartStop = isStart,
            isEndStop = isEnd,
            isCurrentStop = isRequested,
            hasDeparted = hasDeparted,
            journeyStop = stop,
            nextJourneyStop = nextStop,
            transitService = transitService,
            hasDepartureTransitionOverride = false
        )

        stopList.add(item)
    }

    // Every stop before the last departed one is treated as departed as well
    val startAfter = stopList.indices.reversed().firstOrNull {
        stopList[it].hasDeparted
    } ?: -1

    // At 0 or -1 there is no earlier stop to change.
    if (startAfter > 0) {
        stopList = stopList.mapIndexed { index, journeyStopItem ->
            if (index < startAfter) {
                // Copies every field except hasDeparted, which is forced to true.
                JourneyStopItem(
                    journeyStopItem.isStartStop,
                    journeyStopItem.isEndStop,
                    journeyStopItem.isCurrentStop,
                    true,
                    journeyStopItem.journeyStop,
                    journeyStopItem.nextJourneyStop,
                    journeyStopItem.transitService,
                    false
                )
            } else journeyStopItem
        }.toMutableList()
    }

    items.addAll(stopList)
    items.add(JourneyListEnd)

    withContext(Dispatchers.Main, JourneyStatesCoroutine(viewModel, journey, ArrayList(items), wheelchairAccessible, null) as suspend CoroutineScope.() -> Unit)
}
