package app.navigation

import app.feedback3.FeedbackFormArguments
import app.geo.RouteSearchInput
import app.ui.event.FeedbackForm
import app.ui.event.RouteSearch
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.ui.main.MainActivity

class MainActivityEventHandler(val activity: MainActivity, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            // Each kind casts arg to one type, so an argument of another type throws
            // ClassCastException.
            0 -> activity.navigator.navigate(RouteSearch(destination = arg as RouteSearchInput, isRoundTrip = true))
            1 -> activity.startActivity(arg as android.content.Intent)
            2 -> { val data = arg as FeedbackFormArguments; activity.navigator.navigate(
                FeedbackForm(data.feedbackId, data.channelTitle, data.torreTixId, data.newsEntryTitle)) }
            else -> { val vm = arg as BaseViewModel
                // This cast throws for any view model that is not a MainViewModel. Nothing creates
                // this kind, and the activity's handleViewModel it launched exists nowhere.
                vm as MainViewModel }
        }
    }
}
