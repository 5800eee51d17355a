/*
 * Loads news channels and feeds into a state flow that the UI reads through state. Each load call
 * publishes a Loading state first. It then cancels any earlier load and starts a coroutine that
 * combines the channel and feed store streams, handing every pair to a StateCollector.
 */
package ui.newschannel

import androidx.lifecycle.viewModelScope
import app.account4.StateCollector
import app.auth3.AuthGateway
import app.availability3.AppHelpers
import app.favorites.MspCache
import app.favorites.ProgressCollectorAdapter
import app.msp.loadCurrentMsp
import app.news4.NewsRepository
import app.store3.GroupedStoreKey
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

public final class NewsChannelViewModel(
    val mspProvider: MspCache,
    val newsProvider: NewsRepository,
    val tokenProvider: AuthGateway,
) : BaseViewModel() {

    var loadJob: Job? = null
    val stateFlow: MutableStateFlow<NewsChannelState> = MutableStateFlow(
        AppStateProvider.initialState
    )
    public val state: StateFlow<NewsChannelState> = stateFlow.asStateFlow()

    public fun load(showFullScreen: Boolean) {
        // Channels, MSP title and selected index carry over, so content stays visible while
        // reloading; full-screen loads show the loading title instead of the news title.
        stateFlow.value = Loading(
            uiChannels = stateFlow.value.uiChannels,
            mspTitle = stateFlow.value.mspTitle,
            selectedChannelIndex = stateFlow.value.selectedChannelIndex,
            screenTitle = if (showFullScreen) AppHelpers.resources.getString(
                R.string.loading
            ) else AppHelpers.resources.getString(R.string.title_news),
            showFullScreen = showFullScreen
        )

        val previousJob = loadJob

        // Cancelling first keeps only one collector writing to stateFlow at a time.
        if (previousJob != null) {
            previousJob.cancel(null)
        }

        loadJob = viewModelScope.launch {
            val msp = loadCurrentMsp(mspProvider)
            // A null MSP passes a null title to the collector.
            val title = msp?.title
            val store = newsProvider.channelStore.stream(GroupedStoreKey(null, null))
            // distinctUntilChanged drops an emission equal to the one before it, so repeated store
            // values do not rebuild the state.
            val channelFlow = ProgressCollectorAdapter(
                ProgressCollectorAdapter(store, 11),
                12
            ).distinctUntilChanged()
            val store2 = newsProvider.feedStore.stream(GroupedStoreKey(null, null))
            val feedFlow = ProgressCollectorAdapter(
                ProgressCollectorAdapter(store2, 13),
                14
            ).distinctUntilChanged()
            // combine waits until both streams have emitted, then emits a pair with the latest of
            // each whenever either changes.
            combine(channelFlow, feedFlow) { channels, feeds -> Pair(channels, feeds) }
                .collect(StateCollector(25, this@NewsChannelViewModel, title))
        }
    }
}
