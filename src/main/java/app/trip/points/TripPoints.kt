package app.trip.points

import app.duration.DateFormatter
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Trip
import transport.trip.LegItemSource
import transport.trip.TripLeg
import transport.trip.TripLegAlt
import transport.trip.TripLegVariant

/**
 * The trip's points in order: origin, the waypoints, destination (the origin has no arrival, leg or wait; the
 * destination no departure, platform or point-of-interest flag).
 */
fun Trip.buildTripPoints(): ArrayList<LegItemSource> {
    val points = ArrayList<LegItemSource>()
    origin.let {
        points.add(
            TripLegAlt(
                it.address, null, it.bikesharingStation, it.coordinate, it.departure, null, it.locationGroupId,
                it.name, it.parking, it.tspId, null, it.departure.stop?.platform, null
            )
        )
    }
    waypoints.forEach {
        points.add(
            TripLegVariant(
                it.address, it.arrival, it.bikesharingStation, it.coordinate, it.departure, it.leg, it.locationGroupId,
                it.name, it.parking, it.tspId, it.wait, it.departure?.stop?.platform, it.pointOfInterest
            )
        )
    }
    destination.let {
        points.add(
            TripLeg(
                it.address, it.arrival, it.bikesharingStation, it.coordinate, null, it.leg, it.locationGroupId,
                it.name, it.parking, it.tspId, null, null, null
            )
        )
    }
    return points
}

/** The points' legs; with [filterIgnorable] only those of meaningful points. Points without a leg give none. */
fun ArrayList<LegItemSource>.extractLegs(filterIgnorable: Boolean): ArrayList<Leg> =
    ArrayList((if (filterIgnorable) filter { it.isMeaningful() } else this).mapNotNull { it.leg })

/** A point is meaningful with a non-empty wait, or a leg of positive distance or positive duration. */
fun LegItemSource.isMeaningful(): Boolean {
    if (!wait.isNullOrEmpty()) return true
    if ((leg?.distanceInMeters ?: 0L).toLong() > 0L) return true
    return (DateFormatter.parseDuration(leg?.travelDuration)?.seconds ?: 0L) > 0L
}
