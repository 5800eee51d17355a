/*
 * Wraps a list of news entries as a NewsItem, printed as Feed(entries=...).
 */
package app.news.model

internal data class NewsFeedItem(
    val entries: List<com.quavatra.biz.api.msc.model.NewsEntry>,
) : NewsItem() {
    override fun toString(): String = "Feed(entries=$entries)"
}
