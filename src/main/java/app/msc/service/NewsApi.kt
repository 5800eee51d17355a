/*
 * Declares Retrofit GET calls for news channels, a category within a channel, the feed and single
 * entries. Each call decodes a JSON result and throws HttpException when the status is not 2xx.
 * The boolean exclusion queries are omitted when null.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannelResult
import com.quavatra.biz.api.msc.model.NewsEntryDetails
import com.quavatra.biz.api.msc.model.NewsFeedResult

interface NewsApi {

    @GET("news/channels")
    @Headers("Accept: application/json")
    suspend fun getNewsChannels(
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Query("excludeEnergyMonitors") excludeEnergyMonitors: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): NewsChannelResult

    /**
     * Both path values are URL-encoded and must be non-null; a category is always addressed under
     * its channel.
     */
    @GET("news/channels/{channelId}/categories/{categoryId}")
    @Headers("Accept: application/json")
    suspend fun getNewsCategory(
        @Path("channelId") channelId: String,
        @Path("categoryId") categoryId: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): NewsCategoryResult

    @GET("news/feed")
    @Headers("Accept: application/json")
    suspend fun getNewsFeed(
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): NewsFeedResult

    /**
     * Only here is Accept-Language nullable; a null value leaves the header out of the request.
     */
    @GET("news/entries/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getNewsEntry(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): NewsEntryDetails
}
