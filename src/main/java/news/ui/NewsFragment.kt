package news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.duration.DateFormatter
import app.store3.GroupedStoreKey
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import news.LoadingState
import news.NewsViewModel

/**
 * The news list that NewsListActivity shows (arguments "news_id", "show_full_screen"; ComposeContentWrapper kind 11
 * draws its [Content]), in its plainest working form (decision 09:00): its compiled form exists nowhere. It lists the
 * news channels (the channel store of NewsViewModel's news repository) with their categories; a category selects it
 * (NewsViewModel.selectCategory) and its entries show beneath it. A "news_id" (an entry of the news feed) opens the
 * list at that entry's category.
 * Not drawn: an entry's own page (the compiled list navigates to "info/<id>?channelId=&categoryTitle=", whose
 * screen and base URL exist nowhere in source form) and whatever "show_full_screen" changes.
 */
class NewsFragment : Fragment() {

    // The activity's factory builds the view models (DI), so the list shares the activity's NewsViewModel.
    private val viewModel: NewsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@NewsFragment.Content() }
        }

    @Composable
    fun Content() {
        val newsId = remember { arguments?.getString("news_id") }
        val channels by remember(viewModel) {
            viewModel.newsProvider.channelStore.stream(GroupedStoreKey(null, null))
                .mapNotNull { it.dataOrNull() as List<*>? }
                .map { it.filterIsInstance<NewsChannel>() }
        }.collectAsStateWithLifecycle(emptyList())
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The feed entry's channel and category, once the feed holds the entry.
        LaunchedEffect(newsId) {
            if (newsId == null) return@LaunchedEffect
            val entry = viewModel.newsProvider.feedStore.stream(GroupedStoreKey(null, null))
                .mapNotNull { response ->
                    (response.dataOrNull() as List<*>?)?.filterIsInstance<NewsFeedEntry>()?.firstOrNull { it.id == newsId }
                }
                .first()
            viewModel.selectCategory(entry.channelId, entry.categoryId)
        }

        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Text(
                    stringResource(R.string.title_news),
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.h6,
                )
            }
            for (channel in channels) {
                item(key = "channel:" + channel.id) {
                    Text(
                        channel.title,
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
                for (category in channel.categories) {
                    val selected = state.channelId == channel.id && state.categoryId == category.id
                    item(key = "category:" + channel.id + "/" + category.id) {
                        Text(
                            category.title,
                            Modifier.fillMaxWidth()
                                .clickable { viewModel.selectCategory(channel.id, category.id) }
                                .padding(horizontal = 24.dp, vertical = 12.dp),
                            style = MaterialTheme.typography.body1,
                        )
                    }
                    if (selected) {
                        if (state is LoadingState) {
                            item { LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) }
                        }
                        items(state.category?.newsEntries.orEmpty()) { entry ->
                            Text(
                                entry.title + "\n" + DateFormatter.formatDate(entry.publishedAt),
                                Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                                style = MaterialTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }
}
