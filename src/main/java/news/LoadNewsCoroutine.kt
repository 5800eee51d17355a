package news

import app.news4.NewsCategoryStoreKey as CategoryKey
import app.store3.DataSource as FetchPolicy
import app.store3.GroupedStoreKey as StoreKey
import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class LoadNewsCoroutine(
    val viewModel: NewsViewModel,
    val channelId: String,
    val categoryId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val newsProvider = viewModel.newsProvider
        // 1. Fetch the channel, served from the cache
        val channel = newsProvider.channelStore.fetchSingle(StoreKey(null, channelId), FetchPolicy.Cache) as NewsChannel?

        // 2. Stream the category's articles into the state
        val request = CategoryKey(channelId, categoryId)
        val response = newsProvider.categoryStore.stream(request)
        // The category results the store answers with (no value yet and errors are skipped), each one once.
        val articlesStream = response.mapNotNull { it.dataOrNull() as NewsCategoryResult? }.distinctUntilChanged()
        // Suspends until the stream ends or viewModelScope is cancelled. Every emission is
        // collected with the same channel read above.
        articlesStream.collect { category ->
            viewModel.mutableState.value = LoadedState(category, channel, channelId, categoryId)
        }
    }
}
