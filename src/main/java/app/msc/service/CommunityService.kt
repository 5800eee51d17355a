/*
 * Declares Retrofit calls for communities: listing and reading them, confirming or declining one,
 * paging its points and coupons, listing its energy monitors and redeeming a coupon. Every call
 * except the list targets communities/{identifier}, and the list filters by states instead. The
 * three PUT actions return Response<Unit>, so a non-2xx status comes back as a response for the
 * caller to check through isSuccessful rather than as an HttpException. The read calls return
 * parsed models and throw on failure.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.CouponsResult
import com.quavatra.biz.api.msc.model.EnergyMonitorsResult
import com.quavatra.biz.api.msc.model.PointsTransactionsResult
import retrofit2.Response

interface CommunityService {
    /**
     * No body is sent, and Retrofit discards the response body when converting to Unit, so only
     * the status and headers remain for the caller.
     */
    @Headers("Accept: application/json")
    @PUT("communities/{identifier}/confirm")
    suspend fun confirmCommunity(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    /**
     * When page and pSize are null, the URL carries no paging parameters at all.
     */
    @Headers("Accept: application/json")
    @GET("communities/{identifier}/points")
    suspend fun getCommunityPoints(
        @Path("identifier") identifier: String,
        @Query("page") page: Int?,
        @Query("pSize")  pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): PointsTransactionsResult

    @Headers("Accept: application/json")
    @GET("communities/{identifier}/coupons")
    suspend fun getCommunityCoupons(
        @Path("identifier") identifier: String,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): CouponsResult

    @Headers("Accept: application/json")
    @GET("communities/{identifier}/energyMonitors")
    suspend fun getCommunityEnergyMonitors(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): EnergyMonitorsResult

    /**
     * Here states comes after the headers. Argument order matters only to Kotlin callers and does
     * not change the request.
     */
    @Headers("Accept: application/json")
    @GET("communities")
    suspend fun getCommunities(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Query("states") states: ParamList?
    ): CommunityConnectionsResult

    @Headers("Accept: application/json")
    @PUT("communities/{identifier}/decline")
    suspend fun declineCommunity(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    @Headers("Accept: application/json")
    @GET("communities/{identifier}")
    suspend fun getCommunity(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): CommunityConnection

    /**
     * Both {identifier} and {couponId} are URL-encoded as path segments, so an id containing "/"
     * is sent as %2F rather than as an extra path level.
     */
    @Headers("Accept: application/json")
    @PUT("communities/{identifier}/coupons/{couponId}/redeem")
    suspend fun redeemCoupon(
        @Path("identifier") identifier: String,
        @Path("couponId") couponId: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>


}
