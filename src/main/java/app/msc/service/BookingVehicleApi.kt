/*
 * Maps Retrofit endpoints for the vehicle steps of a booking: pickup, lock, unlock, toggle, return
 * and damage reports. Lock, unlock and return each appear twice on the same path, once with a JSON
 * body and once without, so the caller picks the variant by whether it has a request object. All
 * calls but the multipart upload decode a result type and throw HttpException on a non-2xx status.
 * The upload returns the raw Response, so the caller must check its status. Null query and header
 * values are dropped from the request.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.BookingOperationResult
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixCreate
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixResult
import com.quavatra.biz.api.msc.model.VehicleLockRequest
import com.quavatra.biz.api.msc.model.VehicleReturnRequest
import com.quavatra.biz.api.msc.model.VehicleUnlockRequest
import okhttp3.MultipartBody
import retrofit2.Response

interface BookingVehicleApi {

    /**
     * No Content-Type is declared and no body is passed, so Retrofit sends an empty PUT body.
     */
    @PUT("bookings/{identifier}/pickupVehicle")
    @Headers("Accept: application/json")
    suspend fun pickupBookingVehicle(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): BookingProcessResult

    @PUT("bookings/{identifier}/lock")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun lockBooking(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body vehicleLockRequest: VehicleLockRequest,
    ): BookingOperationResult

    /**
     * Shares the lock path with lockBooking but takes no body. Retrofit then sends an empty PUT
     * body that the static header still marks as JSON, so the server can tell the two apart only
     * by that body.
     */
    @PUT("bookings/{identifier}/lock")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun confirmBookingLock(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): BookingOperationResult

    @PUT("bookings/{identifier}/unlock")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun unlockBooking(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body vehicleUnlockRequest: VehicleUnlockRequest,
    ): BookingOperationResult

    /**
     * Unlock counterpart of confirmBookingLock: it uses the same path as unlockBooking and is sent
     * with an empty body instead of a VehicleUnlockRequest.
     */
    @PUT("bookings/{identifier}/unlock")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun confirmBookingUnlock(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): BookingOperationResult

    /**
     * Takes neither a body nor a Content-Type, so the request carries only the path identifier,
     * the optional query and the two headers.
     */
    @JvmSuppressWildcards
    @PUT("bookings/{identifier}/toggleLock")
    @Headers("Accept: application/json")
    suspend fun toggleBookingLock(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): BookingOperationResult

    @PUT("bookings/{identifier}/returnVehicle")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun returnBookingVehicle(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body vehicleReturnRequest: VehicleReturnRequest,
    ): BookingProcessResult

    /**
     * Uses the same returnVehicle path as returnBookingVehicle, but sends an empty body instead of
     * a VehicleReturnRequest.
     */
    @PUT("bookings/{identifier}/returnVehicle")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun confirmBookingReturn(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): BookingProcessResult

    /**
     * Unlike the PUT calls here, this read has no excludeBase64Images query.
     */
    @GET("bookings/{identifier}/greenwheelsDamageReports")
    @Headers("Accept: application/json")
    suspend fun getGreenwheelsDamageReports(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): GreenwheelsTorreTixResult

    @Multipart
    @POST("bookings/{identifier}/greenwheelsDamageReports")
    suspend fun uploadGreenwheelsTorreTix(
        @Path("identifier") identifier: String,
        @Part("data") data: GreenwheelsTorreTixCreate,
        @Part image: MultipartBody.Part?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>
}
