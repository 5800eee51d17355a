/*
 * Declares one Retrofit call that pages through upcoming events, sending page and pSize only when
 * they are not null and Authorization only when present.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.EventsResult

interface EventService {
    @Headers("Accept: application/json")
    @GET("events/upcoming")
    suspend fun getUpcomingEvents(
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): EventsResult

}
