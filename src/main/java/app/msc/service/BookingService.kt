/*
 * Declares the Retrofit endpoints for bookings: reading one booking, its trip and an updated trip,
 * announcing, creating, cancelling and listing bookings, and searching return locations. Retrofit
 * fills {identifier} from the path argument. It adds a query parameter or header only when its
 * argument is not null, so every nullable argument is optional on the wire. Accept-Language is
 * non-null and always sent, while Authorization may be left off. Every method returns a parsed
 * model, so a non-2xx status surfaces as Retrofit's HttpException instead of a return value.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.BookingAnnouncement
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.BookingProcessResults
import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingsResult
import com.quavatra.biz.api.msc.model.LocationResult
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.TripResult
import java.time.LocalDate

interface BookingService {

    @Headers("Accept: application/json")

    @GET("bookings/{identifier}")
    suspend fun getBooking(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): BookingData

    @Headers("Accept: application/json")
    @GET("bookings/{identifier}/trip")
    suspend fun getBookingTrip(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Trip

    /**
     * Takes no identifier and no body, so this POST goes out with only its headers.
     */
    @Headers("Accept: application/json")
    @POST("bookings/announce")
    suspend fun announceBooking(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): BookingAnnouncement

    @Headers("Accept: application/json")
    @GET("bookings/{identifier}/trip/updated")
    suspend fun getUpdatedTrip(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): TripResult

    /**
     * The four latLng corners and idLatLng are plain strings passed through unchanged. Retrofit
     * turns sort and reductionMode into strings, and date goes out as LocalDate.toString(), the
     * ISO yyyy-MM-dd form, unless a string converter is registered.
     */
    @Headers("Accept: application/json")
    @GET("bookings/{identifier}/returnLocations")
    suspend fun getReturnLocations(
        @Path("identifier") identifier: String,
        @Query("latLng0") latLng0: String?,
        @Query("latLng1") latLng1: String?,
        @Query("latLng2") latLng2: String?,
        @Query("latLng3") latLng3: String?,
        @Query("idLatLng") idLatLng: String?,
        @Query("sort") sort: MapAlignment?,
        @Query("limit") limit: Int?,
        @Query("date") date: LocalDate?,
        @Query("time") time: String?,
        @Query("reductionMode") reductionMode: ClusterMode?,
        @Query("zoomLevel") zoomLevel: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): LocationResult

    @Headers("Accept: application/json")
    @PUT("bookings/{identifier}/cancel")
    suspend fun cancelBooking(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): BookingProcessResult

    /**
     * Retrofit turns includeStates, excludeStates and sort into one query value each, through a
     * registered string converter or toString().
     */
    @Headers("Accept: application/json")
    @GET("bookings")
    suspend fun getBookings(
        @Query("includeStates") includeStates: ParamList?,
        @Query("excludeStates") excludeStates: ParamList?,
        @Query("page") page: Int?,
        @Query("pSize") pSize: Int?,
        @Query("sort") sort: ParamList?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): BookingsResult

    /**
     * This is the only call here with a body, which the configured converter serializes from
     * bookingRequest. It yields BookingProcessResults, whereas cancelBooking yields a single
     * BookingProcessResult.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("bookings")
    suspend fun createBooking(
        @Body bookingRequest: BookingRequest,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): BookingProcessResults
}
