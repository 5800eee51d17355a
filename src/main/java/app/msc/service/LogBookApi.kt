/*
 * Declares Retrofit calls to page through, export, add and delete log book entries. Paging uses
 * page and pSize, both left out of the query when null. The create and delete calls return the raw
 * Response, so the caller must check their status rather than catch an exception.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.LogBookEntryIds
import com.quavatra.biz.api.msc.model.LogBookRequest
import com.quavatra.biz.api.msc.model.LogBookResult
import retrofit2.Response

interface LogBookApi {

    @GET("logBook")
    @Headers("Accept: application/json")
    suspend fun getLogBook(
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): LogBookResult

    /**
     * Posts to the same export path as exportLogBookEntries, but with an empty body in place of an
     * id list; the reply is decoded straight to String.
     */
    @POST("logBook/export")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun exportLogBookAll(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): String

    @POST("logBook/export")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun exportLogBookEntries(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body entryIds: LogBookEntryIds,
    ): String

    @POST("logBook")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createLogBookEntry(
        @Body logBookRequest: LogBookRequest,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>

    /**
     * Deletion uses POST with the ids in the body rather than a DELETE request.
     */
    @POST("logBook/delete")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun deleteLogBookEntries(
        @Body logBookEntryIds: LogBookEntryIds,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>
}
