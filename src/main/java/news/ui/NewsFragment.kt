package news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.duration.DateFormatter
import app.news3.EmptyState
import app.news3.LoadedNewsState
import app.news3.WebViewLoadCoroutine
import app.theme4.ThemedActivity
import app.ui.event.FeedbackForm
import app.store3.GroupedStoreKey
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import news.LoadingState
import news.NewsViewModel

/**
 * The news list that NewsListActivity shows (arguments "news_id", "show_full_screen"; ComposeContentWrapper kind 11
 * draws its [Content]), in its plainest working form: its compiled form exists nowhere. It lists the
 * news channels (the channel store of NewsViewModel's news repository) with their categories; a category selects it
 * (NewsViewModel.selectCategory) and its entries show beneath it. A "news_id" (an entry of the news feed) opens the
 * list at that entry's category and the entry's page. An entry's row opens its page ([EntryPage], the compiled list's
 * "info/<id>?channelId=&categoryTitle="), back leaves it for the list.
 * Not drawn: whatever "show_full_screen" changes (the app sets it on every start of the list).
 */
class NewsFragment : Fragment() {

    // The activity's factory builds the view models (DI), so the list shares the activity's NewsViewModel.
    private val viewModel: NewsViewModel by activityViewModels()

    /** The entry page's view model, built by the same factory. */
    private val entryViewModel: app.news3.NewsViewModel by activityViewModels()

    /** The entry whose page is open: its id, its channel's id and its category's title. */
    private var openEntry by mutableStateOf<Triple<String, String, String>?>(null)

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
            openEntry = Triple(entry.id, entry.channelId, entry.categoryTitle)
        }

        openEntry?.let { (id, channelId, categoryTitle) ->
            EntryPage(id, channelId, categoryTitle)
            return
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
                                Modifier.fillMaxWidth()
                                    .clickable { openEntry = Triple(entry.id, channel.id, category.title) }
                                    .padding(horizontal = 32.dp, vertical = 8.dp),
                                style = MaterialTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The entry page's menu (the compiled page's dropdown) where its channel takes feedback: its one item opens the
     * feedback form for the channel's feedback and TorreTix forms, about this entry.
     */
    @Composable
    private fun FeedbackMenu(page: LoadedNewsState) {
        if (page.feedbackId == null && page.torreTixId == null) return
        var expanded by remember { mutableStateOf(false) }
        IconButton(onClick = { expanded = true }) { Icon(Icons.Default.MoreVert, stringResource(R.string.action_more_options)) }
        DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(onClick = {
                expanded = false
                (requireActivity() as ThemedActivity).navigator.navigate(
                    FeedbackForm(page.feedbackId, page.channelTitle, page.torreTixId, page.newsEntry.title)
                )
            }) { Text(stringResource(R.string.feedback_form_heading)) }
        }
    }

    /**
     * A news entry's page (the compiled "info" screen): a bar with the category's title and back, the channel and the
     * entry's date, its title, and its content, the page at the entry's address that a web view loads with the
     * user's authorization header (WebViewLoadCoroutine). An entry that can't be loaded says so.
     */
    @Composable
    private fun EntryPage(id: String, channelId: String, categoryTitle: String) {
        LaunchedEffect(id) { entryViewModel.load(id, channelId, FlavorConfig.get().webservice.bizURL, categoryTitle) }
        BackHandler { openEntry = null }
        val state by entryViewModel.uiStateFlow.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(categoryTitle) },
                navigationIcon = {
                    IconButton(onClick = { openEntry = null }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.back)) }
                },
                actions = { (state as? LoadedNewsState)?.let { FeedbackMenu(it) } },
            )
            when (val page = state) {
                is LoadedNewsState -> {
                    Text(
                        listOfNotNull(page.channelTitle, DateFormatter.formatDate(page.newsEntry.publishedAt)).joinToString(" · "),
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        style = MaterialTheme.typography.caption,
                    )
                    Text(page.newsEntry.title, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
                    val headers = page.token?.let { mapOf("Authorization" to it) }.orEmpty()
                    AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        update = { web -> viewLifecycleOwner.lifecycleScope.launch { WebViewLoadCoroutine(web, page.configuredBaseUrl, headers).invoke() } },
                    )
                }
                is EmptyState -> Text(stringResource(R.string.error_dialog_generic), Modifier.padding(16.dp))
                else -> LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
    }
}
