/*
 * Starts loading one news entry for the view model. It sets the UI state to LOADING, then in the
 * view model's scope reads the channel from the cache. It collects the entry stream through a
 * ProgressCollectorAdapter into a LocationNewsLoader that receives the page settings and channel
 * details.
 */
package app.news3

import app.favorites.LocationNewsLoader
import app.favorites.ProgressCollectorAdapter
import app.news4.NewsEntryStoreKey
import app.store3.DataSource
import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.NewsChannel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NewsLoadCoroutine(viewModel: NewsViewModel, newsId: String, channelId: String,
                                 configuredBaseUrl: String, categoryTitle: String) {
    val viewModel = viewModel
    val newsId = newsId
    val channelId = channelId
    val configuredBaseUrl = configuredBaseUrl
    val categoryTitle = categoryTitle

    suspend fun invoke() {
        // LOADING is set before launching, so the UI shows progress at once; invoke returns as
        // soon as the coroutine is launched, without waiting for the load.
        viewModel.uiState.value = LoadingState.LOADING
        viewModel.viewModelScope.launch {
            val newsProvider = viewModel.newsProvider
            // The channel is read from the cache only; if it is missing, title, feedbackId and
            // torreTixId are passed on as null.
            val newsChannel = newsProvider.channelStore.read(GroupedStoreKey(null, channelId), DataSource.Cache) as NewsChannel?
            val str = newsChannel?.title
            val feedbackId = newsChannel?.feedbackId
            val newsEntry = ProgressCollectorAdapter(newsProvider.entryStore.stream(NewsEntryStoreKey(newsId)), 15)
            newsEntry.collect(LocationNewsLoader(
                viewModel,
                    configuredBaseUrl,
                str,
                    categoryTitle,
                feedbackId,
                newsChannel?.torreTixId,
                1
            ))
        }
    }
}
