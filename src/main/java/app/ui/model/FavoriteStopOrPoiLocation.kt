/*
 * Pairs a favourite stop or point of interest with its location.
 */
package app.ui.model

import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi
import com.quavatra.biz.api.msc.model.Location

data class FavoriteStopOrPoiLocation(
    val favoriteStopOrPoi: FavoriteStopOrPoi,
    val location: Location
)
