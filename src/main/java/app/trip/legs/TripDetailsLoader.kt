/*
 * Builds a TripOverviewState from the TripLegLoader's trip. After awaiting loadLegLines, it
 * formats each label and writes it onto the loader. These labels cover legs, distance, price,
 * carbon, calories, times, other-day flag, traffic delay and styling. It then packs those loader
 * fields into the state. The loader is shared mutable state, so a label that is not reassigned
 * here keeps its earlier value. Examples are distanceLabel on transit trips and tripTitle without
 * calories.
 */
package app.trip.legs
import com.quavatra.android.fluidhub.R

import androidx.core.content.ContextCompat
import app.booking.format.AmountFormatter
import app.booking3.BookingUtils
import app.duration.DateFormatter
import app.leg.FeatureList
import app.availability3.AppHelpers
import app.trips.getWaypointLegs as getAllTripLegs
import app.units.MeasureFormatter
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Transportation

/**
 * Generates the [TripOverviewState] from the current trip data.
 */
internal class TripDetailsLoader(
    private val viewModel: TripLegLoader,
    private val index: Int
) {

    suspend fun load(): TripOverviewState {

        viewModel.loadLegLines()

        val trip = viewModel.trip
        val tsps = viewModel.tsps

        // Top
        val legs = trip.getAllTripLegs()
        // With several legs, non-walk leg descriptions are joined by " | ", and each ", " inside a
        // description becomes a newline. A leg with no matching tsp, or a null description, adds
        // an empty string. A single leg is described even if its tsp is missing.
        viewModel.departureLabel =
            if (legs.isNotEmpty()) {
                if (legs.size > 1) {
                    legs.filter { it.transportation != Transportation.WALK }
                        .joinToString(" | ") { leg ->
                            tsps.firstOrNull { it.id == leg.tspId }?.let {
                                FeatureList.describeLeg(leg, it)?.replace(", ", "\n")
                            } ?: ""
                        }
                } else {
                    legs.first().let { leg ->
                        FeatureList.describeLeg(leg, tsps.firstOrNull { it.id == legs.first().tspId })
                    }

                }
            } else ""

        // Distance is set only when no leg is public transit.
        if (trip.getAllTripLegs().none { it.modality == Modality.PUBLIC_TRANSIT })
            viewModel.distanceLabel = viewModel.trip.distanceInMeters?.let {
                MeasureFormatter.formatLength(
                    it.toLong(),
                    viewModel.trip.isDistanceApproximated == true
                )
            }

        // Amounts are joined by ", ", then wrapped in the estimated template, then in the
        // minimum-fare template. A null price gives a null summary.
        viewModel.summaryLabel = viewModel.trip.price?.run {
            amounts.joinToString(", ", transform = AmountFormatter).let { formatted ->
                val styledPrice = if (isEstimated) AppHelpers.resources.getString(R.string.dcp_formatted_estimated, formatted) else formatted
                if (isMinimum == true) AppHelpers.resources.getString(R.string.formatted_min_fare, styledPrice) else styledPrice
            }
        }
        viewModel.trip.carbonEmissions?.let { emission ->
            viewModel.tripSubtitle = AppHelpers.resources.getString(R.string.formatted_carbon_info, MeasureFormatter.formatMass(emission.toInt()))
        }

        // Calories
        viewModel.trip.calories?.let { cal ->
            viewModel.tripTitle =
                AppHelpers.resources.getString(R.string.formatted_calories, cal.toInt())
        }

        // A missing travelDuration is formatted as an empty string.
        viewModel.arrivalLabel = DateFormatter.formatIsoDuration(viewModel.trip.travelDuration ?: "")

        // Bottom
        viewModel.durationLabel = viewModel.trip.run {
            // Departure joins time and window end with "~", and arrival joins window start and
            // time. The two are then joined as "10:00~10:15 - 11:00". Both parts are always
            // strings, so " - " appears even when one side has no times.
            val durationDeparture = listOfNotNull(
                origin.departure.time,
                origin.departure.timeWindowEnd,
            ).joinToString("~", transform = TimeStringMapper.atEndOfDay)
            val durationArrival = listOfNotNull(
                destination.arrival.timeWindowStart,
                destination.arrival.time,
            ).joinToString("~", transform = TimeStringMapper.atStartOfDay)
            listOfNotNull(durationDeparture, durationArrival).joinToString(" - ")
        }

        viewModel.hasPendingLegs = with(viewModel.trip) {
            // True when the departure or the arrival falls on another day.
            DateFormatter.isOnOtherDay(origin.departure.time) ||
                DateFormatter.isOnOtherDay(
                    destination.arrival.time
                )
        }

        // Null when no leg has a trafficDelay. Otherwise it is the total delay in seconds, where
        // delays of 60 and 90 seconds give 150 and an unparsable delay counts as 0.
        viewModel.pendingLegCount = trip.getAllTripLegs()
            .takeIf { it.any { leg -> leg.trafficDelay != null } }?.sumOf {
                DateFormatter.parseDuration(it.trafficDelay)?.seconds?.toInt() ?: 0
            }

        // styled
        viewModel.isStyled = BookingUtils.hasTrafficSituation(viewModel.trip)


       // Arguments are positional, so their order must match TripOverviewState's constructor.
       return TripOverviewState(
           viewModel.trip,
           viewModel.departureLabel,
           viewModel.arrivalLabel,
           viewModel.durationLabel,
           viewModel.distanceLabel,
           viewModel.summaryLabel,
           viewModel.legOverviewItems,
           viewModel.legLineIcons,
           viewModel.hasPendingLegs,
           viewModel.tripTitle,
           viewModel.tripSubtitle,
           viewModel.pendingLegCount !=null,
           viewModel.isStyled,
           when {
               // Delay data wins over styling: a positive total delay gives orange and a zero
               // total gives green. Otherwise a traffic situation gives orange, and anything else
               // gives blue.
               viewModel.pendingLegCount != null && viewModel.pendingLegCount!! > 0 -> ContextCompat.getColor(AppHelpers.context!!, R.color.tn_orange)
               viewModel.pendingLegCount != null && viewModel.pendingLegCount == 0 -> ContextCompat.getColor(AppHelpers.context!!, R.color.tn_green)
               viewModel.isStyled -> ContextCompat.getColor(AppHelpers.context!!, R.color.tn_orange)
               else -> ContextCompat.getColor(AppHelpers.context!!, R.color.tn_blue)
           }
       )
    }
}
