/*
 * Declares Retrofit GET lookups for locations: by a single coordinate, near a point, by name
 * autocomplete, inside a four-corner rectangle, and by identifier. Coordinates travel as
 * preformatted strings, so the caller fixes their format, not this code. Typed query values such
 * as the sort and filter types, LocalDate, UUID and ParamList are turned into text by the Retrofit
 * instance's string converter, which falls back to toString. Each call decodes its JSON result and
 * throws HttpException on a non-2xx status.
 */
package app.msc.service

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.Headers
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationAutocompleteResult
import com.quavatra.biz.api.msc.model.LocationResult
import com.quavatra.biz.api.msc.model.SingleLocationResult
import retrofit2.http.Path
import java.time.LocalDate
import java.util.UUID

interface LocationApi {

    /**
     * latLng is required, so an empty string still yields "latLng=" in the query.
     */
    @GET("locationByCoordinate")
    @Headers("Accept: application/json")
    suspend fun getLocationByCoordinate(
        @Query("latLng") latLng: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): SingleLocationResult

    /**
     * Null parameters are left out of the query; an empty string is sent as given, for example
     * as "name=".
     */
    @GET("locationsNearby")
    @Headers("Accept: application/json")
    suspend fun searchNearbyLocations(
        @Query("cLatLng") cLatLng: String,
        @Query("limit") limit: Int?,
        @Query("name") name: String?,
        @Query("idLatLng") idLatLng: String?,
        @Query("sort") sort: ViewportAlignment,
        @Query("interactable") interactable: WheelchairFilter,
        @Query("locationGroups") locationGroups: api.msc.client.ParamList?,
        @Query("date") date: LocalDate?,
        @Query("time") time: String?,
        @Query("tsps") tsps: api.msc.client.ParamList?,
        @Query("productSelectionEligible") productSelectionEligible: LuggageFilter?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): LocationResult

    /**
     * name is the only required query; considerAddresses, limit and the rest drop out when null.
     * searchSession is a UUID, sent in its standard hyphenated text form unless a converter says
     * otherwise.
     */
    @GET("locationsAutocomplete")
    @Headers("Accept: application/json")
    suspend fun autocompleteLocations(
        @Query("name") name: String,
        @Query("considerAddresses") considerAddresses: Boolean?,
        @Query("latLng") latLng: String?,
        @Query("limit") limit: Int?,
        @Query("searchSession") searchSession: UUID?,
        @Query("locationGroups") locationGroups: api.msc.client.ParamList?,
        @Query("productSelectionEligible") productSelectionEligible: ReservationFilter?,
        @Query("date") date: LocalDate?,
        @Query("time") time: String?,
        @Query("tsps") tsps: api.msc.client.ParamList?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): LocationAutocompleteResult

    /**
     * All four corner values are required strings. Sort, interactable and the other filters are
     * optional here, unlike searchNearbyLocations, where sort and interactable must be given.
     */
    @GET("locationsByRectangle")
    @Headers("Accept: application/json")
    suspend fun searchLocationsByRectangle(
        @Query("latLng0") latLng0: String,
        @Query("latLng1") latLng1: String,
        @Query("latLng2") latLng2: String,
        @Query("latLng3") latLng3: String,
        @Query("name") name: String?,
        @Query("idLatLng") idLatLng: String?,
        @Query("sort") sort: CameraFit?,
        @Query("interactable") interactable: BikeFilter?,
        @Query("limit") limit: Int?,
        @Query("locationGroups") locationGroups: api.msc.client.ParamList?,
        @Query("date") date: LocalDate?,
        @Query("time") time: String?,
        @Query("tsps") tsps: api.msc.client.ParamList?,
        @Query("productSelectionEligible") productSelectionEligible: TransferFilter?,
        @Query("reductionMode") reductionMode: ClusterLayout?,
        @Query("zoomLevel") zoomLevel: Int?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): LocationResult

    /**
     * identifier is URL-encoded and substituted into the path. ttType is the one required tt
     * query; the other tt values, including the two ParamList filters, are omitted when null.
     */
    @GET("locations/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getLocation(
        @Path("identifier") identifier: String,
        @Query("searchSession") searchSession: UUID?,
        @Query("ttWindow") ttWindow: String?,
        @Query("ttMaxTimes") ttMaxTimes: Int?,
        @Query("ttMode") ttMode: ResultOrder?,
        @Query("ttType") ttType: DirectionFilter,
        @Query("ttTransportationTypes") ttTransportationTypes: api.msc.client.ParamList?,
        @Query("ttTransitServices") ttTransitServices: api.msc.client.ParamList?,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("Authorization") authorization: String?,
    ): Location
}
