package id

import app.cache.IconCache
import app.duration.DateFormatter
import app.favorites.LegIconRepository
import app.repository.parseColorOrNull
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp

/**
 * The overview chip of a leg (the trip overview's leg row, TripLegLoader; the legs a product covers, the offers'
 * TripOverviewViewModel). Its two layouts say the split: a walk is the walk-modality item (icon and the walking
 * minutes, hidden at "0"), every other leg the leg card (icon, the line's name in its signage colours, or the styled
 * provider's title and colour). The icon is the styled provider's, else the leg's generic icon (as
 * TripLegLoader.buildLegIcons). A waypoint of interest ([shouldShowWaitingTime]) adds the waypoint's provider icon
 * and colour with the waiting time. [drawSeparator] draws the arrow to the next leg, [drawPlusSign] the "+" that
 * joins the legs one product covers.
 */
suspend fun buildLegOverviewItem(
    leg: Leg,
    tsp: Tsp?,
    iconProvider: LegIconRepository,
    hasNextLeg: Boolean,
    drawPlusSign: Boolean = false,
    shouldShowWaitingTime: Boolean,
    destinationTsp: Tsp?,
    waitingTime: String?,
    bitmapProvider: IconCache
): LegOverviewItem {
    val styled = tsp?.applyLegStyling == true
    val icon = (if (styled) bitmapProvider.loadIcon(leg.tspId) else null) ?: iconProvider.getLegIcon(leg)
    val wpOfInterest = if (shouldShowWaitingTime) {
        LegOverviewWaypointOfInterest(
            destinationTsp?.let { bitmapProvider.loadIcon(it.id) },
            parseColorOrNull(destinationTsp?.color),
            waitingTime?.let { DateFormatter.formatIsoDuration(it) }
        )
    } else null
    if (leg.transportation == Transportation.WALK) {
        val minutes = DateFormatter.parseDuration(leg.travelDuration)?.toMinutes() ?: 0L
        return LegOverviewItem(icon, minutes.toString(), drawSeparator = hasNextLeg, drawPlusSign = drawPlusSign, wpOfInterest = wpOfInterest)
    }
    val service = leg.transitService
    return LegOverviewItem(
        icon = icon,
        title = if (styled) tsp?.title else service?.name,
        titleTextColor = if (styled) null else parseColorOrNull(service?.signageTextColor),
        backgroundColor = if (styled) parseColorOrNull(tsp?.color) else parseColorOrNull(service?.signageColor),
        drawSeparator = hasNextLeg,
        drawPlusSign = drawPlusSign,
        wpOfInterest = wpOfInterest
    )
}
