/*
 * Retrofit GET to versionSupported sending client type, version and software identifier as query
 * parameters; a suspend call returning the decoded ClientVersion.
 */
package clientversion

import com.quavatra.biz.api.version.model.ClientVersion
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ClientVersionApi {

    @GET("versionSupported")
    @Headers("Accept: application/json")
    suspend fun fetchClientVersion(
        @Query("clientType") clientType: ClientType,
        @Query("clientVersion") clientVersion: String,
        @Query("softwareIdentifier") softwareIdentifier: String,
    ): ClientVersion
}
