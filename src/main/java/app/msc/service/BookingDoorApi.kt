/*
 * Declares Retrofit calls that act on one booking by identifier, each a suspending PUT that sends
 * a JSON request body and decodes the reply as BookingData. Both calls share the
 * excludeBase64Images query, which Retrofit omits when null. A null Authorization header is also
 * left out of the request.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.OpenDoorRequest
import com.quavatra.biz.api.msc.model.StopParkingRequest

interface BookingDoorApi {

    /**
     * A non-2xx reply makes this suspend call throw Retrofit's HttpException instead of returning,
     * because the return type is the decoded body.
     */
    @PUT("bookings/{identifier}/openDoor")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun openBookingDoor(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body openDoorRequest: OpenDoorRequest,
    ): BookingData

    @PUT("bookings/{identifier}/stopParking")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun stopBookingParking(
        @Path("identifier") identifier: String,
        @Query("excludeBase64Images") excludeBase64Images: Boolean?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
        @Body stopParkingRequest: StopParkingRequest,
    ): BookingData
}
