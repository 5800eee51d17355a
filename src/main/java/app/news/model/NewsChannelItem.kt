/*
 * Wraps a NewsChannel as a NewsItem, printed as Channel(channel=...) instead of the data-class
 * default.
 */
package app.news.model

import com.quavatra.biz.api.msc.model.NewsChannel

internal data class NewsChannelItem(
    val channel: NewsChannel,
) : NewsItem() {
    override fun toString(): String = "Channel(channel=$channel)"
}
