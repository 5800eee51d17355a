/*
 * Pairs a favorite with its location detail, looked up by location id and transit services from
 * the cache data source; yields null when no detail comes back.
 */
package app.favorites

import app.store3.DataSource
import app.ui.model.FavoriteStopOrPoiLocation
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi

class FavoriteLocationLookup(
    private val repository: FavoriteStopsRepository,
) {
    suspend operator fun invoke(favorite: FavoriteStopOrPoi): FavoriteStopOrPoiLocation? {
        return repository.mapper.getCachedLocationDetail(
            favorite.locationId,
            transitServiceIds = favorite.transitServices,
            dataSource = DataSource.Cache
        )?.let {
            FavoriteStopOrPoiLocation(favorite, it)
        }
    }
}
