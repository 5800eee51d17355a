package app.ridesharing.searchagent

import app.ui.event.SearchAgentsList
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity

/**
 * After each save the view model reports: with option true the search agent list opens (unwinding to the
 * main screen), otherwise the screen closes (AccountSuspendLambda kind 4's work).
 */
class SearchAgentSaveAction(
    private val activity: CreateEditSearchAgentActivity,
    private val option: Boolean?,
) {

    // Collects the view model's event stream until the coroutine is cancelled.
    suspend operator fun invoke() {
        activity.viewModel.events.collect {
            if (option == true) activity.navigator.navigate(SearchAgentsList(true)) else activity.finish()
        }
    }
}
