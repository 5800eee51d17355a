/*
 * One lambda class with two jobs, picked by constructor argument order. It either turns a tapped
 * news id into an info route for onNavigate, or fills a lazy list with a header followed by the
 * category's entries or an empty placeholder.
 */
package news

import headers.ResolveLegTitleContinuation
import kotlin.jvm.internal.Lambda
import lazylist.LazyListBuilder
import lists.IndexedEntryLambda
import navigation.RouteNavigator
import sections.BuildSectionsContinuation
import app.actions2.StringConcat
import androidx.compose.runtime.internal.composableLambdaInstance
import android.net.Uri

class NewsContentLambda : Lambda<Unit>, (Any?) -> Unit {
    val caseIndex: Int
    val onNavigate: (String) -> Unit
    val state: NewsItem

    /**
     * Passing the navigator first selects case 0, the route builder; the constructor below swaps
     * the order to select case 1.
     */
    constructor(onNavigate: RouteNavigator, state: NewsItem) : super(1) {
        caseIndex = 0
        this.onNavigate = onNavigate
        this.state = state
    }

    constructor(state: NewsItem, onNavigate: RouteNavigator) : super(1) {
        caseIndex = 1
        this.state = state
        this.onNavigate = onNavigate
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The route is info/<newsId>?channelId=<id>&categoryTitle=<title>, with the id and
                // title URL-encoded by Uri.encode, so a title of Top news becomes Top%20news.
                val newsId = p1 as String
                val channelId = state.newsChannel?.id?.let { Uri.encode(it.toString()) }
                val categoryTitle = state.category?.title?.let { Uri.encode(it.toString()) }
                onNavigate(StringConcat.builderOf("info/", newsId, "?channelId=", channelId, "&categoryTitle=").append(categoryTitle).toString())
            }
            else -> {
                val lazy = p1 as LazyListBuilder
                val headerContent = ResolveLegTitleContinuation(state, 16)
                LazyListBuilder.headerItem(lazy, composableLambdaInstance(-1044558900, true, headerContent))
                val result = state.category
                val entries = result?.newsEntries
                // The header above is added unconditionally; entries follow only when the category
                // has a non-empty list, otherwise a single EmptyNewsItem row stands in.
                if (!entries.isNullOrEmpty()) {
                    val newsEntries = state.category?.newsEntries ?: emptyList()
                    val size = newsEntries.size
                    val entryKeys = IndexedEntryLambda(7, newsEntries)
                    val entryTypes = IndexedEntryLambda(8, newsEntries)
                    // This cast holds because both constructors accept only a RouteNavigator for
                    // onNavigate.
                    val entryContent = BuildSectionsContinuation(11, newsEntries, onNavigate as RouteNavigator, state)
                    lazy.items(size, entryKeys, entryTypes, composableLambdaInstance(-632812321, true, entryContent))
                } else {
                    LazyListBuilder.item(lazy, EmptyNewsItem)
                }
            }
        }
    }
}
