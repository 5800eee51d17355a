/*
 * Declares Retrofit calls that register a device, update it, unbind it and read or change its
 * notification preferences. Most calls identify the device through the Device-Token header.
 * registerDevice is the only one without that header, and it returns an MscDevice. unbindDevice
 * and both notification-preference calls send no Authorization header, while updateDevice and
 * registerDevice allow it to be null.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.MscDevice
import com.quavatra.biz.api.msc.model.MscDeviceUpdate
import com.quavatra.biz.api.msc.model.NotificationPreferencesResult
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate
import retrofit2.Response

interface DeviceService {

    /**
     * Returns Response<Unit>, so a failing status is reported through the response instead of
     * being thrown.
     */
    @Headers("Accept: application/json")
    @PUT("device/unbind")
    suspend fun unbindDevice(
        @Header("Device-Token") deviceToken: String,
        @Header("Accept-Language") acceptLanguage: String
    ): Response<Unit>

    @Headers("Accept: application/json")
    @GET("device/notificationPreferences")
    suspend fun getNotificationPreferences(
        @Header("Device-Token") deviceToken: String,
        @Header("Accept-Language") acceptLanguage: String
    ): NotificationPreferencesResult

    /**
     * updateDevice and registerDevice share the MscDeviceUpdate body: the PUT sends it for the
     * device named by Device-Token, and the POST sends it with no token.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("device")
    suspend fun updateDevice(
        @Header("Device-Token") deviceToken: String,
        @Body mscDeviceUpdate: MscDeviceUpdate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("device")
    suspend fun registerDevice(
        @Body mscDeviceUpdate: MscDeviceUpdate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): MscDevice

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("device/notificationPreferences")
    suspend fun updateNotificationPreferences(
        @Header("Device-Token") deviceToken: String,
        @Body notificationPreferencesUpdate: NotificationPreferencesUpdate,
        @Header("Accept-Language") acceptLanguage: String
    ): NotificationPreferencesResult

}
