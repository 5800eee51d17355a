/*
 * Connects the trip detail activity to its view model. Id 0 takes the view model and observes its
 * updating flag through a second instance of this class with id 1. It also observes the trip list
 * with a lambda. Id 1 starts the toolbar action animation while updating is true and clears it
 * otherwise.
 */
package app.trip3

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.transit.FunctionObserver
import app.ui.binding3.TripDetailBinding
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity

class TripDetailObserver(private val activity: TripDetailActivity, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val vm = value as BaseViewModel
                val viewModel = vm as TripViewModel
                // Each updating value comes back through invoke with actionId 1.
                viewModel.updating.observe(activity, FunctionObserver(8, TripDetailObserver(activity, 1)))
                viewModel.tripList.observe(activity, FunctionObserver(8) { trips ->
                    // The pager shows the new trips, then the activity's trip is selected again.
                    (trips as List<*>?)?.let { list ->
                        activity.pagerAdapter?.let { adapter ->
                            adapter.items.clear()
                            // Clearing and then adding replaces the pager items in full. A null
                            // list skips this and the reselection below.
                            adapter.items.addAll(list as Collection<Nothing>)
                            adapter.notifyDataSetChanged()
                        }
                        (activity.binding as TripDetailBinding).pager.setCurrentItem(activity.tripIndex)
                        // Selecting the same index in the view model keeps its selection in step
                        // with the pager page.
                        viewModel.selectItem(activity.tripIndex)
                    }
                })
            }
            else -> {
                val updating = value as Boolean?
                val binding = activity.binding as TripDetailBinding
                // updating must not be null, since a null value throws NullPointerException here.
                val isUpdating: Boolean = updating!!
                val appBar = binding.appBar
                if (isUpdating) {
                    val animation: Animation = AnimationUtils.loadAnimation(appBar.context, 2130772020)
                    appBar.binding.toolbarMenuAction.startAnimation(animation)
                } else {
                    // Stops the animation started by the true branch.
                    appBar.binding.toolbarMenuAction.clearAnimation()
                }
            }
        }
    }
}
