package app.news.model

/**
 * An entry of the news list: a channel ([NewsChannelItem]) or the feed of entries ([NewsFeedItem]).
 */
sealed class NewsItem
