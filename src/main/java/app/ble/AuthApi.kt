/*
 * Declares the Retrofit endpoints that exchange the SDK authentication token and post tracked
 * events, each answered as an ApiResponse.
 */
package app.ble

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthApi {
    @POST("api/sdk/authentication")
    suspend fun authenticate(@Body body: SdkAuthRequest): ApiResponse<TokenResponseDto>

    @POST("api/sdk/tracked_events")
    suspend fun trackEvents(@Header("Authorization") auth: String, @Body body: TrackedEventRequest): ApiResponse<EventTrackingResponseDto>
}
