package app.favorites.map

import android.os.LocaleList
import app.model.LatLng2
import app.model.SearchArea
import app.nearby.LocationRepository
import com.google.firebase.components.i
import com.quavatra.biz.api.msc.model.LocationBase

/**
 * The locations inside the map's visible [area] (LoadLocationsContinuation: the viewport, enlarged), of the providers
 * visible for nearby-search pins, whose name matches [name] when given; [origin] (the device position) is sent as the
 * point the answer is related to. The rectangle query as app/map/pins/PinRepository asks it, with the repository's
 * provider filter and token as NearbyLocationsFetcher uses them. Null when the answer has no list.
 */
class LocationsRequestContinuation(
    private val repository: LocationRepository,
    private val origin: LatLng2?,
    private val area: SearchArea,
    private val name: String?,
) {
    suspend operator fun invoke(): List<LocationBase>? {
        val token = i.A(repository.authGateway)
        return repository.api.searchLocationsByRectangle(
            latLng0 = area.topRight.toQueryString(),
            latLng1 = area.bottomRight.toQueryString(),
            latLng2 = area.topLeft.toQueryString(),
            latLng3 = area.bottomLeft.toQueryString(),
            name = name,
            idLatLng = origin?.toQueryString(),
            sort = null,
            interactable = null,
            limit = null,
            locationGroups = null,
            date = null,
            time = null,
            tsps = repository.fetchNearbyPins(null),
            productSelectionEligible = null,
            reductionMode = null,
            zoomLevel = area.zoomLevel,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = token,
        ).locations
    }
}
