/*
 * Wraps the access/locks endpoints for listing locks and for sending lock communication commands.
 * getLocks narrows the list by booking, community or serial numbers and supports paging. The other
 * three calls address a single lock by its path identifier and send a JSON command body: connect
 * is a POST, while operation and finalize are PUTs. Every result is parsed JSON, and an error
 * status is thrown rather than returned.
 */
package app.msc.service

import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.LockCommandResult
import com.quavatra.biz.api.msc.model.LockConnectCommandRequest
import com.quavatra.biz.api.msc.model.LockFinalizeRequest
import com.quavatra.biz.api.msc.model.LockFinalizeResult
import com.quavatra.biz.api.msc.model.LockOperationCommandRequest
import com.quavatra.biz.api.msc.model.LocksResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LockApi {

    /**
     * Every filter is optional. Retrofit omits each null query argument, so when all of them are
     * null the request carries no query string.
     */
    @GET("access/locks")
    @Headers("Accept: application/json")
    suspend fun getLocks(
        @Query("bookingId") bookingId: String?,
        @Query("communityId") communityId: String?,
        @Query("serialNumbers") serialNumbers: ParamList?,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): LocksResult

    @PUT("access/locks/{identifier}/communication/finalize")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun finalizeLockCommunication(
        @Path("identifier") identifier: String,
        @Body lockFinalizeRequest: LockFinalizeRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): LockFinalizeResult

    /**
     * bookingId travels as a query parameter next to the JSON body. identifier is required and is
     * URL-encoded into the path, so a slash inside it cannot change the route.
     */
    @PUT("access/locks/{identifier}/communication/operation")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun sendLockOperation(
        @Path("identifier") identifier: String,
        @Body lockOperationCommandRequest: LockOperationCommandRequest,
        @Query("bookingId") bookingId: String?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): LockCommandResult

    /**
     * Takes the same parameters as sendLockOperation but uses POST on the connect path and a
     * different request model. Both calls return LockCommandResult.
     */
    @POST("access/locks/{identifier}/communication/connect")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun connectLockCommunication(
        @Path("identifier") identifier: String,
        @Body lockConnectCommandRequest: LockConnectCommandRequest,
        @Query("bookingId") bookingId: String?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): LockCommandResult

}
