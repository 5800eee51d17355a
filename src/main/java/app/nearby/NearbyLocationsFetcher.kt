package app.nearby

import android.os.LocaleList
import app.model.LatLng
import app.msc.service.ViewportAlignment
import app.msc.service.WheelchairFilter
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Location
import com.google.firebase.components.i

/**
 * Runs one nearby-location search using the values fixed at construction; each call issues a fresh
 * request.
 */
class NearbyLocationsFetcher(
    private val repository: app.nearby.LocationRepository,
    private val idSource: LatLng?,
    private val pinTypes: List<String>?,
    private val queryProvider: LatLng,
    private val limit: Int?,
    private val sessionId: String?,
) {

    suspend operator fun invoke(): List<Location>? {
        val token = i.A(repository.authGateway)
        val lang = LocaleList.getDefault().toLanguageTags()
        val sourceId = idSource?.toQueryString()
        // Null pinTypes makes the repository fall back to the visible TSP ids for nearby-search
        // pins.
        val pinBody = repository.fetchNearbyPins(pinTypes)
        // An explicit limit wins; otherwise the flavor's configured nearby limit applies.
        val rowLimit = limit ?: FlavorConfig.get().nearby.limit.toInt()
        val locations = repository.api.searchNearbyLocations(
            query = queryProvider.toQueryString(),
            limit = rowLimit,
            sessionId = sessionId,
            sourceId = sourceId,
            viewport = ViewportAlignment.CENTER,
            wheelchairFilter = WheelchairFilter.INCLUDE,
            directions = null,
            fullLocations = null,
            mainLocality = null,
            body = pinBody,
            emergencyLevel = null,
            lang = lang,
            authHeader = token,
        )
        // Only the locations list of the response is returned, and it may be null.
        return locations.locations
    }
}
