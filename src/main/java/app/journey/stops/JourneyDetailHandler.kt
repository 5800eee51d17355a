/*
 * Connects a JourneyDetailActivity to its view model through one callback class whose kind picks
 * the job. Kind 0 runs first with the view model: it posts header data from the activity's
 * timetable, starts a load and a periodic refresh, and registers kind 1 and kind 2 handlers as
 * LiveData observers tied to the activity. Kind 1 replaces the adapter's items with each posted
 * stop list, and kind 2 scrolls to each posted position.
 */
package app.journey.stops

import androidx.lifecycle.viewModelScope
import app.geo.FourStrings
import app.geo.LineIcon
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.journey.JourneyDetailActivity
import kotlinx.coroutines.launch

/**
 * Updates using data in the ViewModel.
 */
class JourneyDetailHandler(private val activity: JourneyDetailActivity, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = p1 as JourneyDetailViewModel

                val journeyInfo = activity.timetable
                val stopDetailData = vm.stopDetailData

                val iconDto =
                    journeyInfo?.transitService?.let {
                        LineIcon(FourStrings(it.name, it.signageColor, it.signageTextColor, it.identifier))
                    }

                val wheelchairAccessible = journeyInfo?.wheelchairAccessible ?: false
                stopDetailData.postValue(
                    StopDetailUIData(
                        iconDto,
                        journeyInfo?.destination.orEmpty(),
                        wheelchairAccessible
                    )
                )
                // The returned job is kept so refreshJourney can cancel it before starting the
                // next load.
                vm.refreshJob = vm.loadJourney(journeyInfo?.journeyId, true)
                vm.viewModelScope.launch {
                    vm.refreshJourney(journeyInfo)
                }

                vm.stopItems.observe(activity, JourneyDetailHandler(activity, 1))
                vm.scrollPosition.observe(activity, JourneyDetailHandler(activity, 2))
            }

            1 -> {
                val adapter = activity.adapter
                val items = adapter.items
                // The whole list is replaced and redrawn each time, with no per-item diff.
                items.clear()
                items.addAll(p1 as List<app.journey.list.JourneyListItem>)
                adapter.notifyDataSetChanged()
            }

            else -> { // 2
                val position = p1 as Int
                if (position > -1) {
                    activity.layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }
}
