/*
 * Declares Retrofit calls that fetch products for a tsp, look up parking, vehicle, rental and
 * detail products by identifier, search ride sharing offers, and create ride sharing, airport taxi
 * and passengers products from JSON bodies. Every call decodes its reply and throws HttpException
 * on a non-2xx status. The create calls list Authorization before Accept-Language while the others
 * reverse that order, so named arguments keep the two strings from being swapped.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.AirportTaxiProductRequest
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBaseResult
import com.quavatra.biz.api.msc.model.ProductResult
import com.quavatra.biz.api.msc.model.RideSharingProductRequest
import java.time.LocalDate

interface ProductApi {

    /**
     * tspId is a required query, so an empty string is still sent as "tspId=".
     */
    @GET("products")
    @Headers("Accept: application/json")
    suspend fun getProducts(
        @Query("tspId") tspId: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): ProductBaseResult

    /**
     * The registered converter writes the request object as the JSON body, and the reply is
     * decoded as one Product.
     */
    @POST("products/rideSharing")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createRideSharingProduct(
        @Body rideSharingProductRequest: RideSharingProductRequest,
        @Header("Authorization") authorization: String?,
        @Header("Accept-Language") acceptLanguage: String,
    ): Product

    /**
     * Every filter, including the origin and destination radii and paging, is optional and omitted
     * when null, so a call with all nulls sends a bare GET to products/rideSharing.
     */
    @GET("products/rideSharing")
    @Headers("Accept: application/json")
    suspend fun searchRideSharingProducts(
        @Query("oLatLng") oLatLng: String?,
        @Query("oRadius") oRadius: Double?,
        @Query("dLatLng") dLatLng: String?,
        @Query("dRadius") dRadius: Double?,
        @Query("communityIds") communityIds: api.msc.client.ParamList?,
        @Query("latestSearchAgentMatches") latestSearchAgentMatches: Boolean?,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): ProductResult

    /**
     * licensePlate and doorId are required query values and are sent even when empty.
     */
    @GET("products/parking/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getParkingProduct(
        @Path("identifier") identifier: String,
        @Query("licensePlate") licensePlate: String,
        @Query("doorId") doorId: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Product

    @GET("products/details/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getProductDetails(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Product

    /**
     * The pickup and return dates and times are each optional and independent; Retrofit does not
     * check that a date comes with its time.
     */
    @GET("products/vehicle/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getVehicleProduct(
        @Path("identifier") identifier: String,
        @Query("pickupDate") pickupDate: LocalDate?,
        @Query("pickupTime") pickupTime: String?,
        @Query("returnDate") returnDate: LocalDate?,
        @Query("returnTime") returnTime: String?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Product

    /**
     * Unlike getVehicleProduct, the start and end times must be given while the dates may be null,
     * so a call can send times without dates.
     */
    @GET("products/rental/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getRentalProduct(
        @Path("identifier") identifier: String,
        @Query("startDate") startDate: LocalDate?,
        @Query("startTime") startTime: String,
        @Query("endDate") endDate: LocalDate?,
        @Query("endTime") endTime: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Product

    @POST("products/airportTaxi")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createAirportTaxiProduct(
        @Body airportTaxiProductRequest: AirportTaxiProductRequest,
        @Header("Authorization") authorization: String?,
        @Header("Accept-Language") acceptLanguage: String,
    ): Product

    @POST("products/passengers")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createPassengersProduct(
        @Body passengersProductRequest: PassengersProductRequest,
        @Header("Authorization") authorization: String?,
        @Header("Accept-Language") acceptLanguage: String,
    ): Product
}
