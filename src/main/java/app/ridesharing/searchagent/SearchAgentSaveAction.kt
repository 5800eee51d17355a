package app.ridesharing.searchagent

import app.account.AccountSuspendLambda
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity

/**
 * Each event from the activity's view model is handed to an AccountSuspendLambda built with the
 * activity and option.
 */
class SearchAgentSaveAction(
    private val activity: CreateEditSearchAgentActivity,
    private val option: Boolean?,
) {

    // Collects the view model's event stream until the coroutine is cancelled.
    suspend operator fun invoke() {
        activity.viewModel.events.flow.collect(AccountSuspendLambda(4, activity, option))
    }
}
