/*
 * Declares the billing endpoints as a Retrofit service interface. A Retrofit instance generates
 * the HTTP calls, and the suspend methods run them inside coroutines. Each method sends a fixed
 * Accept: application/json header and takes Accept-Language and Authorization as optional header
 * values. It returns the JSON body already converted into a model type. Reads are GETs under
 * billingAccounts or billingAccountsForBooking, keyed by an identifier in the path. Account
 * creation and offers are POSTs that carry a JSON body.
 */
package app.msc.service

import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.BillingAccountSpendingsResult
import com.quavatra.biz.api.msc.model.BillingAccounts
import com.quavatra.biz.api.msc.model.BillingAccountsForBooking
import com.quavatra.biz.api.msc.model.BillingOfferRequest
import com.quavatra.biz.api.msc.model.BillingOfferResponse
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BillingApi {

    /**
     * When billingCategoryCodes is null, Retrofit leaves the query parameter out, so the request
     * goes unfiltered. A null header argument likewise drops that header from the request.
     */
    @GET("billingAccounts")
    @Headers("Accept: application/json")
    suspend fun getBillingAccounts(
        @Query("billingCategoryCodes") billingCategoryCodes: ParamList?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingAccounts

    @GET("billingAccounts/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getBillingAccount(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingAccount

    @GET("billingAccountsForBooking/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getBillingAccountForBooking(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingAccountsForBooking

    /**
     * page and pSize are added to the URL only when they are non-null. Passing null for both sends
     * no paging parameters at all.
     */
    @GET("billingAccounts/{identifier}/spendings")
    @Headers("Accept: application/json")
    suspend fun getBillingAccountSpendings(
        @Path("identifier") identifier: String,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingAccountSpendingsResult

    /**
     * The return type is a model rather than a Response, so a non-2xx status surfaces as a thrown
     * HttpException instead of a returned value. The same holds for every model-returning call in
     * this interface.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("billingAccounts")
    suspend fun createBillingAccount(
        @Body createBillingAccountRequest: CreateBillingAccountRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingAccount

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("billingAccounts/{identifier}/offer")
    suspend fun createBillingOffer(
        @Path("identifier") identifier: String,
        @Body billingOfferRequest: BillingOfferRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): BillingOfferResponse

}
