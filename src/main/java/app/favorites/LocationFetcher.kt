/*
 * Holds the location API and token source and offers three guarded lookups: the place at a
 * coordinate, autocomplete candidates, and a place's coordinates by id. Each runs inside
 * errorHandler.callSafely, so a failure yields a fallback value instead of an exception.
 * AutocompleteSearchLambda reads the public locationApi and tokenProvider from this class.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.LocationAutocompleteResult

import android.os.LocaleList
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.model.LatLng2
import app.msc.service.DirectionFilter
import app.msc.service.LocationApi
import app.ui.model.ResultOrError
import com.quavatra.biz.api.msc.model.LocationBase
import com.google.firebase.components.A

class LocationFetcher(
    val locationApi: LocationApi,
    private val errorHandler: ErrorHandler,
    val tokenProvider: AuthGateway
) {
    suspend fun fetchLocation(locationRef: LatLng2): ResultOrError {
        // Failure gives ResultOrError(null, true), both as the callSafely fallback and when
        // callSafely returns null. Success carries the found location with the error flag false.
        return errorHandler.callSafely(ResultOrError(null, true)) {
            val token = tokenProvider.A()
            ResultOrError(
                locationApi.getLocationByCoordinate(
                    locationRef.toParam(),
                    LocaleList.getDefault().toLanguageTags(),
                    token
                ).location,
                false
            )
        } ?: ResultOrError(null, true)
    }

    /**
     * The autocomplete candidates for [query] near [location] in the search session [sessionId] (AutocompleteSearchLambda
     * under the error handler); null when the call failed.
     */
    suspend fun autocomplete(query: String, location: LatLng2?, sessionId: String?): LocationAutocompleteResult? =
        errorHandler.callSafely(null) { AutocompleteSearchLambda(this, query, location, sessionId)() }

    /** Where the place [locationId] lies (GET locations/{identifier}); null when the call failed. */
    suspend fun positionOf(locationId: String): LatLng2? = errorHandler.callSafely(null) {
        // Positional arguments send no session, window, maximum count, mode, transportation types
        // or services, with direction DEP. Only the coordinate of the reply is used.
        val place = locationApi.getLocation(locationId, null, null, null, null, DirectionFilter.DEP, null, null,
            LocaleList.getDefault().toLanguageTags(), tokenProvider.A())
        LatLng2(place.coordinate.latitude, place.coordinate.longitude)
    }
}
