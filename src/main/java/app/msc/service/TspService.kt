/*
 * Declares Retrofit calls for the service root and its Tsp entries: reading the Msp at the base
 * URL, listing and reading Tsps, and fetching a leg icon as raw bytes. Only the two Tsp calls can
 * send Authorization, while getMsp and getLegIcon send just Accept-Language.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Path
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.Tsp

interface TspService {
    /**
     * The relative path "." resolves to the base URL itself. Retrofit requires that URL to end in
     * a slash, so this GET reaches the root of the service.
     */
    @Headers("Accept: application/json")
    @GET(".")
    suspend fun getMsp(
        @Header("Accept-Language") acceptLanguage: String
    ): Msp

    /**
     * The list uses the plural excludeBase64Icons and excludeBase64Logos, while getTsp uses
     * singular names.
     */
    @Headers("Accept: application/json")
    @GET("tsps")
    suspend fun getTsps(
        @Header("Accept-Language") acceptLanguage: String,
        @Query("sort") sort: SortDirection?,
        @Query("excludeBase64Icons") excludeBase64Icons: Boolean?,
        @Query("excludeBase64Logos") excludeBase64Logos: Boolean?,
        @Header("Authorization") authorization: String?
    ): List<Tsp>

    @Headers("Accept: application/json")
    @GET("legIcon")
    suspend fun getLegIcon(
        @Query("modality") modality: String?,
        @Query("transportation") transportation: String?,
        @Query("serviceCategory") serviceCategory: String?,
        @Query("serviceRange") serviceRange: String?,
        @Header("Accept-Language") acceptLanguage: String
    ): ByteArray

    @Headers("Accept: application/json")
    @GET("tsps/{identifier}")
    suspend fun getTsp(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Icon") excludeBase64Icon: Boolean?,
        @Query("excludeBase64Logo") excludeBase64Logo: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Tsp
}
