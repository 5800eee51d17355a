/*
 * Declares Retrofit calls that list, add, update and delete two kinds of favorites: locations, and
 * stops or POIs. Locations support all four operations. Stops and POIs can be listed, updated and
 * deleted by identifier, but have no POST here. Every write returns Response<Unit>, so its outcome
 * is read from the status rather than from a parsed body. The two list calls return parsed results
 * and throw HttpException on a non-2xx status.
 */
package app.msc.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.FavoriteLocationUpdate
import com.quavatra.biz.api.msc.model.FavoriteLocationsResult
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoiUpdate
import com.quavatra.biz.api.msc.model.FavoriteStopsAndPoisResult
import retrofit2.Response

interface FavoriteService {
    /**
     * The converter serializes favoriteStopOrPoiUpdate as the body, and the identifier in the path
     * selects which entry it applies to.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("favorites/stopsAndPois/{identifier}")
    suspend fun updateStopOrPoiFavorite(
        @Path("identifier") identifier: String,
        @Body favoriteStopOrPoiUpdate: FavoriteStopOrPoiUpdate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    /**
     * DELETE carries no body, so only the path identifier and the headers reach the server.
     */
    @Headers("Accept: application/json")
    @DELETE("favorites/locations/{identifier}")
    suspend fun deleteLocationFavorite(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    /**
     * Shares FavoriteLocationUpdate with addLocationFavorite. Here it is sent to the identifier in
     * the path, while there it is posted to the collection with no identifier.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("favorites/locations/{identifier}")
    suspend fun updateLocationFavorite(
        @Path("identifier") identifier: String,
        @Body favoriteLocationUpdate: FavoriteLocationUpdate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    @Headers("Accept: application/json")
    @GET("favorites/stopsAndPois")
    suspend fun getStopsAndPoisFavorites(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): FavoriteStopsAndPoisResult

    @Headers("Accept: application/json")
    @GET("favorites/locations")
    suspend fun getLocationFavorites(
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): FavoriteLocationsResult

    @Headers("Accept: application/json")
    @DELETE("favorites/stopsAndPois/{identifier}")
    suspend fun deleteStopOrPoiFavorite(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("favorites/locations")
    suspend fun addLocationFavorite(
        @Body favoriteLocationUpdate:FavoriteLocationUpdate,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?
    ): Response<Unit>
}
