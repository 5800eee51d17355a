package app.favorites

import android.os.LocaleList
import app.model.LatLng2
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.google.firebase.components.A
import java.util.UUID

/**
 * Autocomplete search with different options
 */
class AutocompleteSearchLambda(
    private val fetcher: LocationFetcher,
    private val query: String,
    private val location: LatLng2?,
    private val sessionId: String?
) : suspend () -> AutocompleteLocationResult {
    override suspend fun invoke(): AutocompleteLocationResult {
        val token = fetcher.tokenProvider.A()

        // Address handling and result limit come from flavor config. A null location omits
        // districtLike; a non-null session must be a UUID string.
        return fetcher.locationApi.autocompleteLocations(
            locationInput = query,
            locationType = FlavorConfig.get().autocomplete.considerAddresses,
            districtLike = location?.toParam(),
            limit = FlavorConfig.get().autocomplete.resultLimit.toInt(),
            searchSession = sessionId?.let { UUID.fromString(it) },
            vehicleTypeId = null,
            inputTypeId = null,
            endPosition = null,
            ttMode = null,
            advancedFilter = null,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            accessToken = token
        )
    }
}
