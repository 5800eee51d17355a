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
    private val newsApi: NewsApi,
    fluidGoDatabase: FluidGoDatabase,
    private val errorHandler: ErrorHandler
) {
    /**
     * Both loaders of this cache end in fetchNewsChannels, so looking up one channel costs a full
     * list request.
     */
    private val channelStore = StoreEntityCache(
        entityType = "news_channel",
        entityClass = NewsChannel::class.java,
        identitySelector = NewsChannel::id,
        databaseProvider = fluidGoDatabase,
        remoteFetcher = ::fetchNewsChannels,
        entityCacheKeyford = ::fetchNewsChannelById,
        errorHandler = errorHandler::performErrorHandling
    )

    private val categoryStore = DatabaseStore(
        entityType = "news_category",
        entityClass = NewsCategoryResult::class.java,
        databaseProvider = fluidGoDatabase,
        remoteFetcher = ::fetchCategory,
        errorHandler = errorHandler::performErrorHandling
    )

    private val feedStore = StoreEntityCache(
        entityType = "news_feed",
        entityClass = NewsFeedEntry::class.java,
        identitySelector = NewsFeedEntry::id,
        databaseProvider = fluidGoDatabase,
        remoteFetcher = ::fetchNewsFeedEntries,
        entityCacheKeyford = ::fetchNewsFeedById,
        errorHandler = errorHandler::performErrorHandling
    )

    private val entryStore = DatabaseStore(
        entityType = "news_entry",
        entityClass = NewsEntryDetails::class.java,
        databaseProvider = fluidGoDatabase,
        remoteFetcher = ::fetchNewsEntries,
        errorHandler = errorHandler::performErrorHandling
    )

    private suspend fun fetchCategory(key: NewsCategoryStoreKey): NewsCategoryResult? {
        // access token for the API call
        val token = A(tokenProvider)
        return errorHandler.safely(null) {
            newsApi.getNewsCategory(key.categoryId, token)
        }
    }

    private suspend fun fetchNewsChannelById(channelId: String): NewsChannel? {
        // A single lookup reloads the whole channel list with forCache set and filters it. An id
        // not in that list gives null.
        return fetchNewsChannels(null, true).firstOrNull { it.id == channelId }
    }

    private suspend fun fetchNewsEntries(key: NewsEntryStoreKey): NewsEntryDetails {
        val token = A(tokenProvider)
        // These are the device locales as comma-separated tags in preference order, e.g.
        // "de-AT,en-US".
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
        return newsApi.getNewsEntry(id = key.entryId, uiLanguages, accessToken = token)
    }

    private suspend fun fetchNewsFeedById(feedEntryId: String): NewsFeedEntry? {
        // As with channels, the whole feed is reloaded and null is returned when the id is absent.
        return fetchNewsFeedEntries(null, true).firstOrNull { it.id == feedEntryId }
    }

    suspend fun refreshAll() {
        // This only clears the four stores. Nothing is fetched here.
        channelStore.clearAll()
        categoryStore.clearAll()
        feedStore.clearAll()
        entryStore.clearAll()
    }

    // The key is not used: all channels are fetched at once.
    private suspend fun fetchNewsChannels(key: GroupedStoreKey?, forCache: Boolean): List<NewsChannel> {
        val accessToken = A(tokenProvider)
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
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
        val accessToken = A(tokenProvider)
        val uiLanguages = LocaleList.getDefault().toLanguageTags()
        val feedResult = newsApi.getNewsFeed(
            forCache = forCache,
            uiLanguages = uiLanguages,
            accessToken = accessToken,
        )
        return feedResult.newsFeedEntries
    }

    // Failures are passed to the error handler and yield null.
    suspend fun fetchNewsEntryDetails(entryId: String): NewsEntryDetails? {
        // The token is fetched inside the try, so a failure there also goes to the error handler
        // and returns null.
        return try {
            val token = A(tokenProvider)
            // Unlike fetchNewsEntries, this request sends no UI language tags.
            newsApi.getNewsEntry(
                entryId,
                uiLanguages = null,
                accessToken = token
            )
        } catch (e: Exception) {
            errorHandler.performErrorHandling(e)
            null
        }
    }
}
