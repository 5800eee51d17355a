/*
 * Declares the route planning calls. There is a full route search with many optional filters and a
 * walking-only footpath query. There are also earlier and later follow-ups, which post a request
 * body instead of query parameters. All four return parsed JSON and throw on an error status.
 */
package app.msc.service

import api.msc.client.ParamList
import com.quavatra.biz.api.msc.model.EarlierLaterRouteRequest
import com.quavatra.biz.api.msc.model.FootpathResult
import com.quavatra.biz.api.msc.model.RouteResult
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RoutePlanningApi {

    /**
     * Origin and destination can each be given as coordinates or as a location id. Every nullable
     * argument is dropped from the query when null, but sort is non-null and so is always sent.
     * date goes through Retrofit's string conversion, which by default calls LocalDate.toString
     * and produces the ISO yyyy-MM-dd form.
     */
    @GET("route")
    @Headers("Accept: application/json")
    suspend fun getRoute(
        @Query("oLatLng") oLatLng: String?,
        @Query("dLatLng") dLatLng: String?,
        @Query("oLocationId") oLocationId: String?,
        @Query("dLocationId") dLocationId: String?,
        @Query("date") date: LocalDate?,
        @Query("time") time: String?,
        @Query("timeContext") timeContext: ArrivalDeparture?,
        @Query("transportationTypes") transportationTypes: ParamList?,
        @Query("maxChangesPT") maxChangesPT: Int?,
        @Query("minTransferDuration") minTransferDuration: String?,
        @Query("walkSpeed") walkSpeed: WalkSpeed?,
        @Query("tsps") tsps: ParamList?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Query("sort") sort: ParamList,
        @Query("viaLocationIds") viaLocationIds: ParamList?,
        @Query("includeNavigationInstructions") includeNavigationInstructions: Boolean?,
        @Header("Authorization") authorization: String?,
    ): RouteResult

    /**
     * Unlike getRoute, this call types the speed as TravelSpeed rather than WalkSpeed, so a value
     * taken from one call cannot be passed to the other.
     */
    @GET("footpath")
    @Headers("Accept: application/json")
    suspend fun getFootpath(
        @Query("oLatLng") oLatLng: String?,
        @Query("dLatLng") dLatLng: String?,
        @Query("walkSpeed") walkSpeed: TravelSpeed?,
        @Query("includeNavigationInstructions") includeNavigationInstructions: Boolean?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): FootpathResult

    /**
     * Earlier and later use the same request model, and only the path decides which direction is
     * requested.
     */
    @POST("route/earlier")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getEarlierRoute(
        @Body earlierLaterRouteRequest: EarlierLaterRouteRequest?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RouteResult

    @POST("route/later")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getLaterRoute(
        @Body earlierLaterRouteRequest: EarlierLaterRouteRequest?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): RouteResult

}
