package app.news3

import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import app.auth3.invoke
import app.news4.NewsRepository
import app.store3.DataSource
import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class NewsViewModel(tokenProvider: AuthGateway, newsProvider: NewsRepository) : BaseViewModel() {
    val tokenProvider = tokenProvider
    val newsProvider = newsProvider

    /**
     * Starts as InitialState.INITIAL; uiStateFlow exposes this same state to observers as
     * read-only.
     */
    val uiState = MutableStateFlow<SelectableItem>(InitialState.INITIAL)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Loads the news entry [newsId] of the channel [channelId] for its page (the work of the left-out NewsLoadCoroutine
     * and its collector): LOADING first, then the entry with the authorization header, its page's address
     * "<[configuredBaseUrl]>/news/content/<id>", [categoryTitle] and the channel's title, feedback and TorreTix ids
     * (from the cache, else the server); EmptyState when the entry can't be loaded.
     */
    fun load(newsId: String, channelId: String, configuredBaseUrl: String, categoryTitle: String) {
        uiState.value = LoadingState.LOADING
        viewModelScope.launch {
            val channel = newsProvider.channelStore.fetchSingle(GroupedStoreKey(null, channelId), DataSource.Cache) as NewsChannel?
            val entry = newsProvider.fetchNewsEntryDetails(newsId)
            uiState.value = if (entry == null) EmptyState.EMPTY else LoadedNewsState(
                NewsEntry(entry.id, entry.title, entry.publishedAt), tokenProvider(), "$configuredBaseUrl/news/content/${entry.id}",
                channel?.title, categoryTitle, channel?.feedbackId, channel?.torreTixId,
            )
        }
    }
}
