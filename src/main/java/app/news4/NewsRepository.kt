/*
 * Serves news data through four database-backed caches: channel and feed lists, plus category
 * results and entry details looked up by store keys. Every remote fetch obtains a token from
 * tokenProvider and, except in fetchNewsEntryDetails, sends the device's locale list as language
 * tags. Channel and feed caches fetch their whole list in one call, and their by-id lookups
 * refetch that list and filter it. refreshAll empties all four caches, and fetchNewsEntryDetails
 * reads an entry directly without any cache.
 */
package app.news4

import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.NewsApi
import app.store3.DatabaseStore
import app.store3.GroupedStoreKey
import app.store3.StoreEntityCache
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsEntryDetails
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.google.firebase.components.A

class NewsRepository (
    private val tokenProvider: AuthGateway,
    internal val newsApi: NewsApi,
    fluidGoDatabase: FluidGoDatabase,
    private val errorHandler: ErrorHandler
) {
    /**
     * Each channel is turned into a grouped key by NewsStoreKeyMapper; fetchEntity loads the full
     * channel list, and fetchByKey resolves a single channel id.
     */
    val channelStore = StoreEntityCache(
        name = "news_channel",
        entityType = NewsChannel::class.java,
        toEntry = { NewsStoreKeyMapper.channelMapper(it as NewsChannel) as GroupedStoreKey },
        db = fluidGoDatabase,
        fetchEntity = { fetchNewsChannels(it, true) },
        fetchByKey = ::fetchNewsChannelById,
        fetchFreshPolicyThrottle = errorHandler::performErrorHandling
    )

    /**
     * The fetcher casts its key to NewsCategoryStoreKey, so any other key type throws
     * ClassCastException before a request is made.
     */
    val categoryStore = DatabaseStore(
        name = "news_category",
        type = NewsCategoryResult::class.java,
        database = fluidGoDatabase,
        fetcher2 = { fetchCategory(it as NewsCategoryStoreKey) },
        errorHandler = errorHandler::performErrorHandling
    )

    val feedStore = StoreEntityCache(
        name = "news_feed",
        entityType = NewsFeedEntry::class.java,
        toEntry = { NewsStoreKeyMapper.entryMapper(it as NewsFeedEntry) as GroupedStoreKey },
        db = fluidGoDatabase,
        fetchEntity = { fetchNewsFeedEntries(it, true) },
        fetchByKey = ::fetchNewsFeedById,
        fetchFreshPolicyThrottle = errorHandler::performErrorHandling
    )

    val entryStore = DatabaseStore(
        name = "news_entry",
        type = NewsEntryDetails::class.java,
        database = fluidGoDatabase,
        fetcher2 = { fetchNewsEntries(it as NewsEntryStoreKey) },
        errorHandler = errorHandler::performErrorHandling
    )

    private suspend fun fetchCategory(key: NewsCategoryStoreKey): NewsCategoryResult? {
        // access token for the API call
        val token = tokenProvider.A()
        // The API call is wrapped by errorHandler.callSafely with null as its first argument,
        // which matches this method's nullable return type.
        return errorHandler.callSafely(null) {
            // Language tags come from the default LocaleList as one comma-separated string, for
            // example "en-US,de-DE".
            newsApi.getNewsCategory(key.channelId, key.categoryId, LocaleList.getDefault().toLanguageTags(), token)
        }
    }

    private suspend fun fetchNewsChannelById(channelId: String): NewsChannel? {
        // Refetches every channel and scans it; an unknown id yields null, and with duplicate ids
        // the first match wins.
        return fetchNewsChannels(null, true).firstOrNull { it.id == channelId }
    }

    private suspend fun fetchNewsEntries(key: NewsEntryStoreKey): NewsEntryDetails {
        val token = tokenProvider.A()
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
        // Nothing is caught here, so failures reach entryStore, whose errorHandler is
        // performErrorHandling.
        return newsApi.getNewsEntry(identifier = key.entryId, uiLanguages, authorization = token)
    }

    private suspend fun fetchNewsFeedById(feedEntryId: String): NewsFeedEntry? {
        return fetchNewsFeedEntries(null, true).firstOrNull { it.id == feedEntryId }
    }

    /**
     * Caches are cleared in sequence; if one clearAll throws, the caches after it keep their data.
     */
    suspend fun refreshAll() {
        channelStore.clearAll()
        categoryStore.clearAll()
        feedStore.clearAll()
        entryStore.clearAll()
    }

    // The key is not used: all channels are fetched at once.
    private suspend fun fetchNewsChannels(key: GroupedStoreKey?, forCache: Boolean): List<NewsChannel> {
        val accessToken = tokenProvider.A()
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
        // forCache goes in as the first positional argument, followed by a literal true.
        val result = newsApi.getNewsChannels(
            forCache,
            true,
            uiLanguages,
            accessToken
        )
        return result.newsChannels
    }

    // The key is not used: all feed entries are fetched at once.
    private suspend fun fetchNewsFeedEntries(key: GroupedStoreKey?, forCache: Boolean): List<NewsFeedEntry> {
        val accessToken = tokenProvider.A()
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
        // Both callers pass true for forCache, so feed requests made through this repository set
        // excludeBase64Images.
        val feedResult = newsApi.getNewsFeed(
            excludeBase64Images = forCache,
            acceptLanguage = uiLanguages,
            authorization = accessToken,
        )
        return feedResult.newsFeedEntries
    }

    // Failures are passed to the error handler and yield null.
    suspend fun fetchNewsEntryDetails(entryId: String): NewsEntryDetails? {
        return try {
            val token = tokenProvider.A()
            // No language tags are sent here, unlike fetchNewsEntries; a token failure is also
            // caught below and turns into null.
            newsApi.getNewsEntry(
                entryId,
                acceptLanguage = null,
                authorization = token
            )
        } catch (e: Exception) {
            errorHandler.performErrorHandling(e)
            null
        }
    }
}
