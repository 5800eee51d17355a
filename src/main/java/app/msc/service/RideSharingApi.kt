/*
 * Maps the ride-sharing endpoints onto a Retrofit interface of suspend methods. Driver calls live
 * under driver/ and cover recurring rides, communities, offers, and confirming or declining
 * requests. Search agents live under rideSharing/. Methods that return a model hand back parsed
 * JSON and throw on an error status. Methods returning Response<Unit?> give the caller the raw
 * status to check. Every call takes nullable Accept-Language and Authorization values, which are
 * left off the request when null.
 */
package app.msc.service

import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.CommunitiesResult
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.RideSharingRecurringRide
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesCreate
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesResult
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RideSharingApi {

    /**
     * This is a paged list, and page and pSize are omitted from the URL when null.
     */
    @GET("driver/recurringRides")
    @Headers("Accept: application/json")
    suspend fun getRecurringRides(
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingRecurringRidesResult

    @GET("driver/recurringRides/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getRecurringRide(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingRecurringRide

    /**
     * Updating reuses the create model RideSharingRecurringRideCreate as the PUT body and returns
     * the stored RideSharingRecurringRide.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("driver/recurringRides/{identifier}")
    suspend fun updateRecurringRide(
        @Path("identifier") identifier: String,
        @Body rideSharingRecurringRideCreate: RideSharingRecurringRideCreate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingRecurringRide

    /**
     * With a Response return type, Retrofit does not throw on a 4xx or 5xx status, so the caller
     * must check isSuccessful. Only network or conversion failures still arrive as exceptions.
     */
    @DELETE("driver/recurringRides/{identifier}")
    @Headers("Accept: application/json")
    suspend fun deleteRecurringRide(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * Suspend and reactivate carry no body: the last path segment alone selects the state change.
     * Each returns the updated ride.
     */
    @PUT("driver/recurringRides/{identifier}/suspend")
    @Headers("Accept: application/json")
    suspend fun suspendRecurringRide(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingRecurringRide

    @PUT("driver/recurringRides/{identifier}/reactivate")
    @Headers("Accept: application/json")
    suspend fun reactivateRecurringRide(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingRecurringRide

    /**
     * Takes a plural create model and returns only the status, so no ids of the new rides come
     * back. If the caller needs them, it must reload with getRecurringRides.
     */
    @POST("driver/recurringRides")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createRecurringRides(
        @Body rideSharingRecurringRidesCreate: RideSharingRecurringRidesCreate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    @GET("driver/communities")
    @Headers("Accept: application/json")
    suspend fun getCommunities(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): CommunitiesResult

    /**
     * timeframe is non-null, so it is always sent. requestStates, page and pSize drop out of the
     * query when null.
     */
    @GET("driver/offers")
    @Headers("Accept: application/json")
    suspend fun getOffers(
        @Query("requestStates") requestStates: ParamList?,
        @Query("timeframe") timeframe: TripTimeframe,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingOffersResult

    /**
     * Fetches one offer by its path identifier. Retrofit URL-encodes the value, so a slash inside
     * it cannot change the path.
     */
    @GET("driver/offers/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getOffer(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingOffer

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("driver/offers/{identifier}")
    suspend fun updateOffer(
        @Path("identifier") identifier: String,
        @Body rideSharingOfferUpdate: RideSharingOfferUpdate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingOffer

    /**
     * As with createRecurringRides, all offers are posted in one body and only the status comes
     * back.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("driver/offers")
    suspend fun createOffers(
        @Body rideSharingOffersCreate: RideSharingOffersCreate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * Cancel, confirm and decline are bodiless PUTs whose result is only the status in the
     * Response. Confirm and decline address a request identifier under driver/requests, not an
     * offer identifier.
     */
    @PUT("driver/offers/{identifier}/cancel")
    @Headers("Accept: application/json")
    suspend fun cancelOffer(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    @PUT("driver/requests/{identifier}/confirm")
    @Headers("Accept: application/json")
    suspend fun confirmRequest(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    @PUT("driver/requests/{identifier}/decline")
    @Headers("Accept: application/json")
    suspend fun declineRequest(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * Lists search agents without any filter or paging parameters.
     */
    @GET("rideSharing/searchAgents")
    @Headers("Accept: application/json")
    suspend fun getSearchAgents(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingSearchAgentsResult

    /**
     * Update and create share the RideSharingSearchAgentCreate body. Update returns the saved
     * agent, while create returns only a status.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("rideSharing/searchAgents/{identifier}")
    suspend fun updateSearchAgent(
        @Path("identifier") identifier: String,
        @Body rideSharingSearchAgentCreate: RideSharingSearchAgentCreate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RideSharingSearchAgent

    /**
     * Like the other Response<Unit?> calls, deletion reports failure through the status code
     * rather than by throwing.
     */
    @DELETE("rideSharing/searchAgents/{identifier}")
    @Headers("Accept: application/json")
    suspend fun deleteSearchAgent(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    @POST("rideSharing/searchAgents")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createSearchAgent(
        @Body rideSharingSearchAgentCreate: RideSharingSearchAgentCreate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

}
