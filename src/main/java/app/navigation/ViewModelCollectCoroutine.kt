/*
 * Feeds every UI state value from the activity's view model to an ActivityStateCollector of kind
 * 1. It stays suspended in collect until the flow completes or the caller's scope is cancelled.
 */
package app.navigation

import app.collectors.ActivityStateCollector
import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

public final class ViewModelCollectCoroutine(activity: MainActivity) {
    private final val activity: MainActivity

    init {
        this.activity = activity
    }

    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val uiStateFlow = this.activity.viewModel.uiState
        val collector = ActivityStateCollector(this.activity, 1)
        uiStateFlow.collect(collector)
    }
}
