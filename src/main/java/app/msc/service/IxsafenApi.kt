/*
 * Declares two Retrofit calls: one posts to obtain a token response for the given application
 * identifier, and one starts a check and returns the bare Response, so a failed status does not
 * throw.
 */
package app.msc.service

import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.IxsafenSdkTokenResponse
import retrofit2.Response

interface IxsafenApi {

    /**
     * Sends no Accept-Language header, unlike the other call.
     */
    @POST("ixsafen/sdkToken/{applicationId}")
    @Headers("Accept: application/json")
    suspend fun createIxsafenSdkToken(
        @Path("applicationId") applicationId: String,
        @Header("Authorization") authorization: String?,
    ): IxsafenSdkTokenResponse

    @PUT("ixsafen/initiateCheck")
    @Headers("Accept: application/json")
    suspend fun initiateIxsafenCheck(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Response<Unit>
}
