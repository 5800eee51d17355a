/*
 * Turns one leg of a journey from the API model into the values a route leg row displays.
 * buildRouteLegInfo is the entry point: it gets the colour, title, distance, durations, stop
 * details, booking actions and matching situations, each from its own helper. The helpers read
 * strings and colours through AppHelpers, so its resources and context must be available before
 * any of them runs.
 */
package app.trip.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.availability3.AppHelpers
import app.duration.DateFormatter
import app.units.formatLength
import com.quavatra.biz.api.msc.model.JourneyPoint
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.LegTransitService
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import java.util.Locale
import app.repository.parseColorOrNull

/**
 * Display model for one leg; because it is a SectionItem, it can share a trip's component list
 * with waypoint items.
 */
data class RouteLegInfoUi(
    val pathColor: Color,
    val transportationColor: Color,
    val tspIcon: Bitmap,
    val title: String,
    val distance: String?,
    val timeInfo: RouteLegTimeInfoUi,
    val isWalking: Boolean,
    val stopsInfo: StopsInfoUi?,
    val deeplinkActions: List<LegDeeplinkActionUi>,
    val situations: List<Situation>
) : SectionItem {

    companion object {

        /**
         * Both colours come from one getLegColor result, so they share a hue and differ only in
         * alpha. Situations are kept only when their reference appears in the leg's
         * situationReferences, and a null reference list gives no situations.
         */
        fun buildRouteLegInfo(
            leg: Leg,
            tsp: Tsp?,
            products: List<Product>,
            icon: Bitmap,
            situations: List<Situation>
        ): RouteLegInfoUi {
            val isPublicTransit = leg.modality == Modality.PUBLIC_TRANSIT
            val legColor = Color(
                getLegColor(
                    modality = leg.modality,
                    transportation = leg.transportation,
                    transitService = leg.transitService,
                    tsp = tsp
                )
            )
            // isDelayed depends only on whether the API gave a delay, not on its length, so a
            // zero-length delay string still counts as delayed.
            return RouteLegInfoUi(
                pathColor = legColor,
                // Only public transit legs keep the full colour, all other legs are faded
                transportationColor = when (isPublicTransit) {
                    true -> legColor
                    false -> legColor.copy(alpha = 0.2f)
                },
                tspIcon = icon,
                title = getLegTitle(
                    modality = leg.modality,
                    transportation = leg.transportation,
                    transitService = leg.transitService,
                    tsp = tsp
                ),
                distance = getLegDistance(leg.modality, leg.isDistanceApproximated, leg.distanceInMeters),
                timeInfo = RouteLegTimeInfoUi(
                    travelTime = getLegTime(leg.travelDuration),
                    delayTime = getLegTrafficDelay(leg.trafficDelay),
                    isDelayed = leg.trafficDelay != null
                ),
                isWalking = leg.transportation == Transportation.WALK,
                stopsInfo = getLegStopsInfo(
                    modality = leg.modality,
                    transportation = leg.transportation,
                    stopSequence = leg.stopSequence,
                    transitService = leg.transitService
                ),
                deeplinkActions = getLegDeeplinkActions(
                    productReferences = leg.productReferences,
                    products = products
                ),
                situations = leg.situationReferences?.let { references ->
                    situations.filter { situation -> references.contains(situation.reference) }
                } ?: emptyList()
            )
        }

        /**
         * The else branch reuses the public transit string, so any modality other than the three
         * listed gets that title.
         */
        fun getModalityTitle(modality: Modality): String = when (modality) {
            Modality.PUBLIC_TRANSIT -> AppHelpers.resources.getString(2131888648)
            Modality.ON_DEMAND_SERVICE -> AppHelpers.resources.getString(2131888646)
            Modality.PRIVATE_TRANSIT -> AppHelpers.resources.getString(2131888647)
            else -> AppHelpers.resources.getString(2131888648)
        }

        /**
         * Returns null only for a null input, which lets callers continue the ?: chain to
         * getModalityTitle. A value without its own string is shown with its first letter
         * upper-cased and the rest lower-cased in the default locale, so a raw value "SUBWAY"
         * would become "Subway".
         */
        fun getTransportationTitle(transportation: Transportation?): String? = when (transportation) {
            null -> null
            Transportation.WALK -> AppHelpers.resources.getString(2131888705)
            Transportation.BIKE -> AppHelpers.resources.getString(2131888684)
            Transportation.PLANE -> AppHelpers.resources.getString(2131888696)
            Transportation.BUS -> AppHelpers.resources.getString(2131888686)
            Transportation.CABLE_CAR -> AppHelpers.resources.getString(2131888689)
            Transportation.CAR -> AppHelpers.resources.getString(2131888704)
            Transportation.SCOOTER -> AppHelpers.resources.getString(2131888691)
            Transportation.FERRY -> AppHelpers.resources.getString(2131888692)
            Transportation.FUNICULAR -> AppHelpers.resources.getString(2131888697)
            Transportation.MOTORCYCLE -> AppHelpers.resources.getString(2131888701)
            Transportation.TRAIN -> AppHelpers.resources.getString(2131888695)
            // Unknown transportation: capitalized raw value
            else -> transportation.value.substring(0, 1).uppercase(Locale.getDefault()) +
                transportation.value.substring(1).lowercase(Locale.getDefault())
        }

        /**
         * Public transit uses the service's signage colour. Private transit picks a fixed colour
         * for walking, for biking or for anything else. Every other modality uses the provider's
         * colour only when applyLegStyling is set. Every fallback is the same resource colour, and
         * each ContextCompat call needs AppHelpers.context to be non-null.
         */
        fun getLegColor(
            modality: Modality,
            transportation: Transportation?,
            transitService: LegTransitService?,
            tsp: Tsp?
        ): Int = when (modality) {
            // When parseColorOrNull gives null for the signage colour, a fixed resource colour is used
            // instead.
            Modality.PUBLIC_TRANSIT -> parseColorOrNull(transitService?.signageColor)
                ?: ContextCompat.getColor(AppHelpers.context!!, 2131034234)

            Modality.PRIVATE_TRANSIT -> when (transportation) {
                Transportation.WALK -> ContextCompat.getColor(AppHelpers.context!!, 2131034233)
                Transportation.BIKE -> ContextCompat.getColor(AppHelpers.context!!, 2131034231)
                else -> ContextCompat.getColor(AppHelpers.context!!, 2131034230)
            }

            else -> tsp?.let {
                // If the provider colour cannot be parsed, let yields null and the outer ?:
                // supplies the shared fallback colour.
                if (it.applyLegStyling) parseColorOrNull(it.color)
                else ContextCompat.getColor(AppHelpers.context!!, 2131034230)
            } ?: ContextCompat.getColor(AppHelpers.context!!, 2131034230)
        }

        /**
         * Order of choice is the provider title when it applies leg styling, then the service
         * name, then the transportation title, then the modality title. The whole elvis chain lies
         * inside the else branch.
         */
        private fun getLegTitle(
            modality: Modality,
            transportation: Transportation?,
            transitService: LegTransitService?,
            tsp: Tsp?
        ) = if (tsp != null && tsp.applyLegStyling) tsp.title
        else transitService?.name
            ?: getTransportationTitle(transportation)
            ?: getModalityTitle(modality)

        /**
         * Public transit legs show no distance. A null approximation flag counts as exact, and a
         * missing distance stays null.
         */
        private fun getLegDistance(modality: Modality, distanceApproximated: Boolean?, distanceInMeters: Long?) =
            if (modality == Modality.PUBLIC_TRANSIT) null
            else distanceInMeters?.toLong()?.formatLength(distanceApproximated == true)

        /**
         * Passes the duration string to DateFormatter.formatIsoDuration, and a null duration
         * leaves travelTime null.
         */
        private fun getLegTime(travelDuration: String?) =
            travelDuration?.let { DateFormatter.formatIsoDuration(it) }

        /**
         * Formatted the same way as getLegTime. A null delay yields null here and makes isDelayed
         * false in buildRouteLegInfo.
         */
        private fun getLegTrafficDelay(trafficDelay: String?) =
            trafficDelay?.let { DateFormatter.formatIsoDuration(it) }

        /**
         * Only public transit legs get stop details. The destination falls back to the
         * transportation title and then to the modality title. A missing agency becomes an empty
         * name, and a missing stop sequence becomes an empty list.
         */
        private fun getLegStopsInfo(
            modality: Modality,
            transportation: Transportation?,
            stopSequence: List<JourneyPoint>?,
            transitService: LegTransitService?
        ) = if (modality == Modality.PUBLIC_TRANSIT) StopsInfoUi(
            serviceDestination = transitService?.serviceDestination
                ?: transportation?.let { getTransportationTitle(it) }
                ?: getModalityTitle(modality),
            transitAgency = transitService?.transitAgency?.name.orEmpty(),
            stopList = stopSequence?.map { it.stop.name }.orEmpty()
        ) else null

        /**
         * Each product reference is an index into products. The button text is the product name
         * and the formatted price on separate lines, leaving out whichever is null. Products
         * without an Android booking link are dropped, and a null reference list gives no actions.
         */
        private fun getLegDeeplinkActions(productReferences: List<Int>?, products: List<Product>) = productReferences
            ?.mapNotNull { index ->
                products[index].let { product ->
                    val deeplinkText = listOfNotNull(
                        product.name,
                        product.price?.let { price -> AppHelpers.resources.getString(2131887889, price.amount) }
                    )
                        .joinToString(separator = "\n")
                    product.bookingDeepLink?.android?.let {
                        LegDeeplinkActionUi(
                            deeplinkText = deeplinkText,
                            deeplinkUrl = it
                        )
                    }
                }
            }
            .orEmpty()
    }
}
