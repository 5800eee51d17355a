package news

import Uk.o_2
import collectors.StateCollector
import com.quavatra.biz.api.msc.model.NewsChannel
import flows.FlowMapper
import kotlinx.coroutines.CoroutineScope
import repository.CategoryKey
import store.FetchPolicy
import store.StoreKey

class LoadNewsCoroutine(
    val viewModel: NewsViewModel,
    val channelId: String,
    val categoryId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val newsProvider = viewModel.newsProvider
        // 1. Fetch the channel, served from the cache
        val channel = newsProvider.channelStore.get(StoreKey(null, channelId), FetchPolicy.Cache) as NewsChannel?

        // 2. Stream the category's articles into the state
        val request = CategoryKey(channelId, categoryId)
        val response = newsProvider.categoryStore.stream(request)
        // Mapping stage 9 runs first, then 10 wraps its output.
        val articlesStream = o_2.m(FlowMapper(FlowMapper(response, 9), 10))
        // Suspends until the stream ends or viewModelScope is cancelled. Every emission is
        // collected with the same channel read above.
        articlesStream.collect(StateCollector(18, viewModel, channel))
    }
}
