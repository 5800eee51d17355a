/*
 * Turns the assigned trip into two display lists: overview items for its leg points and line icons
 * for its legs. Both are built from the trip's points, and both drop a private-transit leg when
 * the leg right after it has the same transportation, so each such run keeps only its last leg.
 * Icons use every leg, while overview items use only the legs left after ignorable ones are
 * filtered. Each leg's transport service provider is looked up in the cache to choose a custom
 * bitmap and styling.
 */
package app.trip.legs

import android.graphics.Bitmap
import app.cache.IconCache
import app.favorites.LegIconRepository
import app.favorites.TspRepository
import app.geo.LegLineIcon
import app.geo.FourStrings
import app.geo.LineIcon
import app.trip.points.buildTripPoints
import app.trip.points.extractLegs
import app.trip.points.isMeaningful
import app.tsp.loadFromCache
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.Tsp
import id.buildLegOverviewItem
import id.LegOverviewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transport.trip.LegItemSource

internal class TripLegLoader(
    val tsps: List<Tsp>,
    val tspProvider: TspRepository,
    val iconProvider: LegIconRepository,
    val bitmapProvider: IconCache
) {
    var isStyled: Boolean = false
    var summaryLabel: String? = ""
    var departureLabel = ""
    var arrivalLabel = ""
    var tripTitle = ""
    var tripSubtitle = ""
    var durationLabel = ""
    var distanceLabel: String? = ""
    var pendingLegCount: Int? = null
    var hasPendingLegs = false
    /**
     * Must be assigned before loadLegLines runs, or reading this lateinit property throws.
     */
    lateinit var trip: Trip
    var legOverviewItems: List<LegOverviewItem> = emptyList()
    var legLineIcons: List<LegLineIcon> = emptyList()

    /**
     * Returns this loader so calls can be chained; the trip's points are built once for each list.
     */
    suspend fun loadLegLines(): TripLegLoader = apply {
        legOverviewItems = buildLegOverviewItems(trip.buildTripPoints())
        legLineIcons = buildLegIcons(trip.buildTripPoints().extractLegs(filterIgnorable = false)) ?: emptyList()
    }

    suspend fun loadLegBitmap(leg: Leg): Bitmap? {
        val tsp = tspProvider.loadFromCache(leg.tspId)
        // The bitmap is returned only when the provider is cached and asks for leg styling;
        // otherwise null, and buildLegIcons falls back to the repository icon.
        return if (tsp?.applyLegStyling == true) bitmapProvider.loadIcon(leg.tspId) else null
    }

    suspend fun buildLegIcons(legs: ArrayList<Leg>?): List<LegLineIcon>? =
        legs?.mapIndexed { index, leg ->
            if (leg.isPrivateTransitContinuation(legs.getOrNull(index + 1))) null else {
                LegLineIcon(loadLegBitmap(leg) ?: iconProvider.getLegIcon(leg), withContext(Dispatchers.Default) {
                        // A leg without a transit service has no line icon (TransitServiceCoroutine's job).
                        leg.transitService?.let { LineIcon(FourStrings(it.name, it.signageColor, it.signageTextColor, it.identifier)) }
                    }
                )
            }
        }?.filterNotNull()

    suspend fun buildLegOverviewItems(points: ArrayList<LegItemSource>): List<LegOverviewItem> {
        val legs = points.extractLegs(filterIgnorable = true)
        // Advances for every meaningful leg point, skipped or not; used to find the following leg.
        var legIndex = 0
        return points.map { point ->
            point.leg?.takeIf {
                    // The pre-increment compares the first meaningful point with legs[1], the leg
                    // after it, so legIndex stays one ahead of the current leg.
                    point.isMeaningful() && !it.isPrivateTransitContinuation(legs.getOrNull(++legIndex))
                }?.let { leg ->
                    val originTsp = point.pointOfInterest == true
                    val tsp = tspProvider.loadFromCache(leg.tspId)
                    // Because legIndex is one ahead, legIndex - 1 is this leg's position: with 3
                    // legs, the third gives 3 - 1 == 2 == lastIndex, so there is no next leg.
                    val hasNextLeg = legIndex - 1 != legs.lastIndex
                    val destinationTsp =
                        originTsp.takeIf { it }?.let { tspProvider.loadFromCache(point.tspId) }
                    val waitingLabel = originTsp.takeIf { it }?.let { point.wait }
                    buildLegOverviewItem(leg,
                        tsp = tsp,
                        iconProvider = iconProvider,
                        hasNextLeg = hasNextLeg,
                        shouldShowWaitingTime = originTsp,
                        destinationTsp = destinationTsp,
                        waitingTime = waitingLabel,
                        bitmapProvider = bitmapProvider
                    )
                }
        }.filterNotNull()
    }

    companion object {
        /**
         * A null next leg gives false, so the last leg is never treated as a continuation.
         */
        @JvmStatic
        fun Leg.isPrivateTransitContinuation(next: Leg?): Boolean =
            next != null && modality == Modality.PRIVATE_TRANSIT && next.modality == Modality.PRIVATE_TRANSIT && transportation == next.transportation
    }

}
