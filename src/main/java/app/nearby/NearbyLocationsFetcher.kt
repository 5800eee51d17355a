/*
 * Runs one nearby-location search: it gathers authorization, language tags, the provider filter
 * and the row limit, then calls searchNearbyLocations centred on queryProvider and sorted by
 * ViewportAlignment.CENTER. searchNearby supplies origin as idSource, tspIds as pinTypes, center
 * as queryProvider and name as sessionId, which is sent as the name filter.
 */
package app.nearby

import android.os.LocaleList
import app.model.LatLng
import app.msc.service.ViewportAlignment
import app.msc.service.WheelchairFilter
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.LocationBase
import com.google.firebase.components.i

class NearbyLocationsFetcher(
    private val repository: app.nearby.LocationRepository,
    private val idSource: LatLng?,
    private val pinTypes: List<String>?,
    private val queryProvider: LatLng,
    private val limit: Int?,
    private val sessionId: String?,
) {

    suspend operator fun invoke(): List<LocationBase>? {
        val token = i.A(repository.authGateway)
        val lang = LocaleList.getDefault().toLanguageTags()
        val sourceId = idSource?.toQueryString()
        val pinBody = repository.fetchNearbyPins(pinTypes)
        // A null limit uses the flavour's nearby limit; an explicit 20 is sent as 20.
        val rowLimit = limit ?: FlavorConfig.get().nearby.limit.toInt()
        val locations = repository.api.searchNearbyLocations(
            cLatLng = queryProvider.toQueryString(),
            limit = rowLimit,
            name = sessionId,
            idLatLng = sourceId,
            sort = ViewportAlignment.CENTER,
            interactable = WheelchairFilter.INCLUDE,
            locationGroups = null,
            date = null,
            time = null,
            tsps = pinBody,
            productSelectionEligible = null,
            acceptLanguage = lang,
            authorization = token,
        )
        // This may be null, as the return type allows, so callers must handle that case.
        return locations.locations
    }
}
