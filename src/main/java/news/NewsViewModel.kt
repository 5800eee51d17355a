/*
 * Holds the news screen state in a StateFlow; selectCategory marks it as loading and launches
 * LoadNewsCoroutine, which later replaces it with loaded results.
 */
package news

import androidx.lifecycle.viewModelScope
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.news4.NewsRepository

class NewsViewModel(
    val newsProvider: NewsRepository
) : BaseViewModel() {

    val mutableState = MutableStateFlow<NewsItem>(EmptyNewsItem.EMPTY)
    val state: StateFlow<NewsItem> = mutableState.asStateFlow()

    fun selectCategory(channelId: String, categoryId: String) {
        // The previous channel and category are carried into LoadingState so existing content
        // stays visible until new data arrives.
        val channel = mutableState.value.newsChannel
        val result = mutableState.value.category
        mutableState.value = LoadingState(result, channel, channelId, categoryId)

        // Fetch category data
        viewModelScope.launch(block = LoadNewsCoroutine(this, channelId, categoryId))
    }

}
