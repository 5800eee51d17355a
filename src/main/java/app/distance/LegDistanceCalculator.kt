package app.distance

import androidx.compose.ui.graphics.Color
import app.favorites.TspRepository
import app.trip.ui.RouteLegInfoUi
import com.quavatra.biz.api.msc.model.Leg

/**
 * Gives the colour a leg is drawn in on the route map: the same rule as the leg rows of the trip
 * details (RouteLegInfoUi.getLegColor), with the leg's provider looked up in the cache.
 */
class LegDistanceCalculator(private val tspProvider: TspRepository) {

    suspend fun getColor(leg: Leg): Color = Color(
        RouteLegInfoUi.getLegColor(
            modality = leg.modality,
            transportation = leg.transportation,
            transitService = leg.transitService,
            tsp = tspProvider.loadFromCache(leg.tspId)
        )
    )
}
