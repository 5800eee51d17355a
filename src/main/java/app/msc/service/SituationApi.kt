/*
 * Fetches situations inside an area given by four point strings, optionally narrowed by tsps, zoom
 * level and situation types. Each null argument is omitted from the query, and a non-2xx status is
 * thrown as an exception.
 */
package app.msc.service

import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.SituationResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface SituationApi {

    @GET("situationsByRectangle")
    @Headers("Accept: application/json")
    suspend fun getSituationsByRectangle(
        @Query("latLng0") latLng0: String?,
        @Query("latLng1") latLng1: String?,
        @Query("latLng2") latLng2: String?,
        @Query("latLng3") latLng3: String?,
        @Query("tsps") tsps: ParamList?,
        @Query("zoomLevel") zoomLevel: Int?,
        @Query("situationTypes") situationTypes: ParamList?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): SituationResult

}
