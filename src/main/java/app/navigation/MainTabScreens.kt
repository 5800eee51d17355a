package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.store3.GroupedStoreKey
import app.theme4.ThemedActivity
import app.tsp.viewmodel.TspViewModel
import app.ui.event.News
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import news.NewsViewModel
import ui.state.BaseViewModel

/*
 * The main screen's News, Services and Profile tabs (MainNavHost; jobs 3.4-3.6) in their plainest working form
 * (decision 09:00): their compiled forms are collapsed into one renamed name (SharedUi.ContentScreen) and exist
 * nowhere in source form. Each shows what its view model or source gives; an entry no navigation event exists for
 * is not drawn.
 */

/**
 * The News tab: the news channels and the feed (NewsViewModel's news repository: the channel and feed stores); a
 * feed entry opens in the news list, full screen.
 */
@Composable
internal fun NewsTabScreen(modifier: Modifier, navigate: (UiEvent) -> Unit) {
    val viewModel: NewsViewModel = hiltViewModel()
    val channels by remember(viewModel) {
        viewModel.newsProvider.channelStore.stream(GroupedStoreKey(null, null))
            .mapNotNull { it.dataOrNull() as List<*>? }
            .map { it.filterIsInstance<NewsChannel>() }
    }.collectAsStateWithLifecycle(emptyList())
    val feed by remember(viewModel) {
        viewModel.newsProvider.feedStore.stream(GroupedStoreKey(null, null))
            .mapNotNull { it.dataOrNull() as List<*>? }
            .map { it.filterIsInstance<NewsFeedEntry>() }
    }.collectAsStateWithLifecycle(emptyList())
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.title_news)) }
        items(channels) { channel ->
            Text(channel.title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.subtitle1)
        }
        items(feed) { entry ->
            TabCard({ navigate(News(showFullScreen = true, newsId = entry.id)) }) {
                Text(entry.title, style = MaterialTheme.typography.subtitle1)
                Text(entry.teaserText)
                Text("${entry.publisherName} · ${entry.categoryTitle}", style = MaterialTheme.typography.caption)
            }
        }
    }
}

/**
 * The Services tab: the mobility service providers (TspViewModel's provider list); a click opens the provider's
 * details (TspViewModel.navigateToTripServiceProvider, a navigation event of the view model the activity handles).
 */
@Composable
internal fun ServicesTabScreen(modifier: Modifier) {
    val viewModel: TspViewModel = hiltViewModel()
    ObserveViewModel(viewModel)
    val tsps by remember(viewModel) { viewModel.tspProvider.observeTsps() }.collectAsStateWithLifecycle(emptyList())
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.tab_services)) }
        items(tsps) { tsp ->
            TabCard({ viewModel.navigateToTripServiceProvider(tsp) }) {
                Text(tsp.title, style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}

/**
 * The Profile tab: the account menu's entries that have a navigation target (the compiled menu builder's news entry
 * and the flavor's additional account pages, shown in the web view). The menu's view model (AccountMenuViewModel)
 * exists nowhere; its other entries (billing, payment, vouchers, logbook, bookings, communities, session, account
 * settings, profile, notification settings, support e-mail, about, legal) have no navigation event in the tree.
 */
@Composable
internal fun ProfileTabScreen(modifier: Modifier, navigate: (UiEvent) -> Unit) {
    val context = LocalContext.current
    val config = FlavorConfig.get()
    val entries = remember(config) {
        buildList<Pair<String, UiEvent>> {
            if (config.news.enabled) {
                add(context.getString(R.string.menu_news) to News(showFullScreen = true))
            }
            for (entry in config.users.additionalAccountSectionEntries.orEmpty()) {
                val title = context.stringNamed(entry.entryTitleTranslationName)
                // Without its own detail title the page reuses the entry title.
                val detailTitle = entry.detailTitleTranslationName?.let { context.stringNamed(it) } ?: title
                add(title to UrlDestination(detailTitle, entry.detailURL))
            }
        }
    }
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.tab_profile)) }
        items(entries) { (title, event) ->
            Text(
                title,
                Modifier.fillMaxWidth().clickable { navigate(event) }.padding(horizontal = 16.dp, vertical = 14.dp),
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}

/** A string resource by its name (the flavor config names its texts); the name itself where none is found. */
private fun android.content.Context.stringNamed(name: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) getString(id) else name
}

/** The view model's snackbar and navigation events go to the activity while the tab is shown. */
@Composable
private fun ObserveViewModel(viewModel: BaseViewModel) {
    val activity = LocalContext.current as? ThemedActivity ?: return
    DisposableEffect(viewModel, activity) {
        activity.observeViewModel(viewModel)
        onDispose {
            viewModel.snackbarEvents.removeObservers(activity)
            viewModel.navigationEvents.removeObservers(activity)
        }
    }
}

@Composable
private fun TabHeader(text: String) {
    Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
}

@Composable
private fun TabCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) { content() }
    }
}
