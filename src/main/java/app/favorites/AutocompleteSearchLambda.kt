/*
 * Wraps one location-autocomplete request as a suspend function object that LocationFetcher runs
 * under its error handler. LocationFetcher supplies the API client and token source, and the API
 * result is returned unchanged.
 */
package app.favorites

import android.os.LocaleList
import app.model.LatLng2
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.google.firebase.components.A
import java.util.UUID
import com.quavatra.biz.api.msc.model.LocationAutocompleteResult

/**
 * Autocomplete search with different options
 */
class AutocompleteSearchLambda(
    private val fetcher: LocationFetcher,
    private val query: String,
    private val location: LatLng2?,
    private val sessionId: String?
) : suspend () -> LocationAutocompleteResult {
    override suspend fun invoke(): LocationAutocompleteResult {
        val token = fetcher.tokenProvider.A()

        // The result limit and whether to consider addresses are read from FlavorConfig on every
        // call. A null location sends no coordinate and a null session sends none. A session
        // string that is not a valid UUID makes UUID.fromString throw.
        return fetcher.locationApi.autocompleteLocations(
            name = query,
            considerAddresses = FlavorConfig.get().autocomplete.considerAddresses,
            latLng = location?.toParam(),
            limit = FlavorConfig.get().autocomplete.resultLimit.toInt(),
            searchSession = sessionId?.let { UUID.fromString(it) },
            locationGroups = null,
            productSelectionEligible = null,
            date = null,
            time = null,
            tsps = null,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = token
        )
    }
}
