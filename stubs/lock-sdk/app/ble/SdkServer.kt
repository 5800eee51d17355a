// Stand-in for the Bluetooth lock SDK (stubs/lock-sdk), which is vendor code that can't be had: the SDK's own server
// connection. It calls the SDK server API as the SDK declares it (app/ble/AuthApi.kt: sign-in, tracked events), which
// the backend stand-in serves under /lock-sdk/. The server's address is a setting: the origin of the backend the app
// is configured for (res/raw/configuration.json, webservice.bizUrl), not the SDK environment's fixed hosts.
package app.ble

import com.google.gson.Gson
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.Result
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** An answer of the SDK server: the body, or what went wrong. */
sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()

    data class Error(val error: Throwable) : ApiResponse<Nothing>()
}

/** The sign-in answer: the SDK session token and how long it holds, in seconds. */
data class TokenResponseDto(val token: String?, val expiresIn: Long?)

/** The answer to a tracked event: how many events the server holds. */
data class EventTrackingResponseDto(val tracked: Int?)

/** The SDK server said no (HTTP [code]). */
class SdkServerException(val code: Int, message: String) : Exception(message)

/** A signed-in SDK session. */
internal class SdkSession(val apiToken: String, val token: String, val expiresAt: Long) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expiresAt
}

/** The SDK server at [baseUrl] (ends with '/'). */
internal class SdkServer(baseUrl: String) {

    private val api: AuthApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(ApiResponseConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(AuthApi::class.java)

    /** Signs the SDK in with the app's [apiToken]. */
    suspend fun signIn(apiToken: String): Result<SdkSession> =
        when (val response = call { api.authenticate(SdkAuthRequest(apiToken)) }) {
            is ApiResponse.Success -> {
                val token = response.data.token
                if (token == null) {
                    Result.failure(SdkServerException(200, "The SDK server answered no token"))
                } else {
                    // Without a lifetime the session is taken to hold 30 days, the SDK's own renewal period.
                    val seconds = response.data.expiresIn ?: SESSION_SECONDS
                    Result.success(SdkSession(apiToken, token, System.currentTimeMillis() + seconds * 1000L))
                }
            }
            is ApiResponse.Error -> Result.failure(response.error)
            else -> Result.failure(IllegalStateException("Unexpected SDK server answer $response"))
        }

    /** Reports that [action] was carried out on a lock now. */
    suspend fun track(session: SdkSession, action: RentalAction): Result<Unit> {
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val event = Instance(action.wireName, time.format(Date()), null, null, null)
        return when (val response = call { api.trackEvents("Bearer ${session.token}", TrackedEventRequest(event)) }) {
            is ApiResponse.Success -> Result.success(Unit)
            is ApiResponse.Error -> Result.failure(response.error)
            else -> Result.failure(IllegalStateException("Unexpected SDK server answer $response"))
        }
    }

    private suspend fun <T> call(request: suspend () -> ApiResponse<T>): ApiResponse<T> =
        try {
            request()
        } catch (e: retrofit2.HttpException) {
            ApiResponse.Error(SdkServerException(e.code(), e.response()?.errorBody()?.string() ?: e.message()))
        } catch (e: Exception) {
            ApiResponse.Error(e)
        }

    companion object {
        const val SESSION_SECONDS = 30L * 24 * 3600

        /** The SDK server of the backend the app is configured for: its origin, path /lock-sdk/. */
        fun configuredBaseUrl(): String =
            FlavorConfig.get().webservice.bizURL.toHttpUrl().newBuilder()
                .encodedPath("/lock-sdk/")
                .query(null)
                .fragment(null)
                .build()
                .toString()
    }
}

/** Reads a body into ApiResponse.Success of the declared type; the next converter (Gson) reads the type itself. */
private object ApiResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (getRawType(type) != ApiResponse::class.java || type !is ParameterizedType) return null
        val data = retrofit.nextResponseBodyConverter<Any>(this, getParameterUpperBound(0, type), annotations)
        return Converter<ResponseBody, ApiResponse<Any>> { body -> ApiResponse.Success(data.convert(body)!!) }
    }
}
