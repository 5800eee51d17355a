/*
 * Declares one Retrofit call that fetches a journey by identifier, adding the mode query parameter
 * only when it is not null and Authorization only when present.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.Journey

interface JourneyService {

    @Headers("Accept: application/json")
    @GET("journeys/{identifier}")
     suspend fun getJourney(
        @Path("identifier") identifier: String,
        @Query("mode") mode: PreSubType?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Journey
}
