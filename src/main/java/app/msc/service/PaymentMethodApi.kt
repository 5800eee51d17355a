/*
 * Declares Retrofit calls to list payment methods, create one through the Mollie route, and mark
 * one as preferred or discontinued by identifier. The list and create calls decode JSON results
 * and throw on a non-2xx status. The prefer and discontinue calls return the raw Response.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.MollieNewPaymentMethodRequest
import com.quavatra.biz.api.msc.model.MollieNewPaymentMethodResponse
import com.quavatra.biz.api.msc.model.PaymentMethodsResult
import retrofit2.Response

interface PaymentMethodApi {

    @GET("paymentMethods")
    @Headers("Accept: application/json")
    suspend fun getPaymentMethods(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): PaymentMethodsResult

    @POST("psp/mollie/paymentMethod")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createMolliePaymentMethod(
        @Body mollieNewPaymentMethodRequest: MollieNewPaymentMethodRequest,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): MollieNewPaymentMethodResponse

    /**
     * This PUT has no body parameter, so Retrofit sends an empty body; success must be read from
     * the returned Response.
     */
    @PUT("paymentMethods/{identifier}/prefer")
    @Headers("Accept: application/json")
    suspend fun preferPaymentMethod(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>

    /**
     * Follows the same empty-body PUT pattern as preferPaymentMethod.
     */
    @PUT("paymentMethods/{identifier}/discontinue")
    @Headers("Accept: application/json")
    suspend fun discontinuePaymentMethod(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>
}
