// Backend stand-in server (stubs/backend): the public transport timetable. Each seeded line runs both ways from its
// first to its last departure every "headway" minutes; departures, journeys (app/msc/service/JourneyService.kt) and
// transit legs of planned routes are all computed from that, with the delays of the traffic situations in force.
package stubs.backend

import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Journey
import com.quavatra.biz.api.msc.model.JourneyPoint
import com.quavatra.biz.api.msc.model.JourneyStop
import com.quavatra.biz.api.msc.model.ServiceCategory
import com.quavatra.biz.api.msc.model.ServiceRange
import com.quavatra.biz.api.msc.model.StopTime
import com.quavatra.biz.api.msc.model.TimetableEntry
import com.quavatra.biz.api.msc.model.TimetableLocation
import com.quavatra.biz.api.msc.model.TransitAgency
import com.quavatra.biz.api.msc.model.TransitService
import java.time.Instant
import java.time.OffsetDateTime

/** One run of a line in one direction, seen at one of its stops. */
class Visit(val line: LineRec, val forward: Boolean, val runStart: OffsetDateTime, val index: Int, private val transit: Transit) {
    val stops: List<String> get() = transit.stops(line, forward)
    val stopId: String get() = stops[index]
    fun timeAt(i: Int): OffsetDateTime = runStart.plusMinutes(transit.offset(line, forward, i).toLong())
    val time: OffsetDateTime get() = timeAt(index)
}

class Transit(private val store: Store) {

    fun register(r: Routes) {
        r.get("journeys/{identifier}", Access.GUEST) { c ->
            val mode = c.q("mode")
            if (mode != null && mode != "PRE" && mode != "SUB") throw badInput("mode must be PRE or SUB", "mode")
            ok(journey(c.path("identifier"), mode))
        }
    }

    fun linesAt(stopId: String): List<LineRec> = store.lines.values.filter { stopId in it.stops }

    fun service(line: LineRec) = TransitService(
        name = line.name, identifier = line.id, serviceCategory = ServiceCategory.OPERATED, serviceRange = ServiceRange.LOCAL,
        signageColor = line.color, signageTextColor = line.textColor,
        transitAgency = TransitAgency(name = line.agency, identifier = line.tspId), transportation = line.transportation,
    )

    fun stops(line: LineRec, forward: Boolean) = if (forward) line.stops else line.stops.reversed()

    fun offset(line: LineRec, forward: Boolean, index: Int): Int =
        (if (forward) line.minutes else line.minutes.reversed()).take(index).sum()

    fun currentSituations(): List<SituationRec> {
        val now = store.now()
        return store.situations.filter { s ->
            (s.situation.validityStart?.isAfter(now) != true) && (s.situation.validityEnd?.isBefore(now) != true)
        }
    }

    /** Minutes of delay on a line now: the traffic situations in force that name it. */
    fun delay(line: LineRec): Long = currentSituations()
        .filter { s -> s.situation.transitServices.orEmpty().any { it.identifier == line.id } }
        .sumOf { it.delayMinutes.toLong() }

    fun stopTime(line: LineRec, scheduled: OffsetDateTime): StopTime {
        val d = delay(line)
        return if (d == 0L) StopTime(time = scheduled, estimatedTime = scheduled)
        else StopTime(time = scheduled, discrepancy = "PT${d}M", estimatedTime = scheduled.plusMinutes(d))
    }

    /** Start times of the runs of a line in one direction that can be under way between [from] and [to]. */
    fun runStarts(line: LineRec, from: OffsetDateTime, to: OffsetDateTime): List<OffsetDateTime> {
        val total = line.minutes.sum().toLong()
        val zone = store.msp.zone
        val out = ArrayList<OffsetDateTime>()
        var day = from.atZoneSameInstant(zone).toLocalDate().minusDays(1)
        val lastDay = to.atZoneSameInstant(zone).toLocalDate()
        while (!day.isAfter(lastDay)) {
            var t = day.atTime(line.first).atZone(zone).toOffsetDateTime()
            val end = day.atTime(line.last).atZone(zone).toOffsetDateTime()
            while (!t.isAfter(end)) {
                if (!t.plusMinutes(total).isBefore(from) && !t.isAfter(to)) out += t
                t = t.plusMinutes(line.headway.toLong())
            }
            day = day.plusDays(1)
        }
        return out
    }

    /** Runs passing [stopId] between [from] and [to], ordered by time. */
    fun visits(stopId: String, from: OffsetDateTime, to: OffsetDateTime): List<Visit> = linesAt(stopId).flatMap { line ->
        listOf(true, false).flatMap { forward ->
            val index = stops(line, forward).indexOf(stopId)
            runStarts(line, from, to).map { Visit(line, forward, it, index, this) }
        }
    }.filter { !it.time.isBefore(from) && !it.time.isAfter(to) }.sortedBy { it.time }

    fun timetable(stopId: String, from: OffsetDateTime, to: OffsetDateTime, type: String, max: Int, modes: List<String>, services: List<String>): List<TimetableEntry> =
        visits(stopId, from, to).filter { v ->
            val last = v.index == v.stops.size - 1
            val first = v.index == 0
            (type == "ALL" || (type == "DEP" && !last) || (type == "ARR" && !first)) &&
                (modes.isEmpty() || v.line.transportation.name in modes) &&
                (services.isEmpty() || v.line.id in services)
        }.take(max).map { v ->
            val origin = store.location(v.stops.first())
            val destination = store.location(v.stops.last())
            TimetableEntry(
                departureTime = if (v.index < v.stops.size - 1) stopTime(v.line, v.time) else null,
                arrivalTime = if (v.index > 0) stopTime(v.line, v.time) else null,
                departureLocation = TimetableLocation(coordinate = Geo.coordinate(origin.point()), name = origin.name),
                arrivalLocation = TimetableLocation(coordinate = Geo.coordinate(destination.point()), name = destination.name),
                journeyPointId = journeyId(v),
                platform = if (v.forward) "1" else "2",
                serviceOrigin = origin.name,
                serviceDestination = destination.name,
                situations = situationsOf(v.line).ifEmpty { null },
                transitService = service(v.line),
                wheelchairAccessible = true,
            )
        }

    fun situationsOf(line: LineRec) = currentSituations().filter { s -> s.situation.transitServices.orEmpty().any { it.identifier == line.id } }.map { it.situation }

    /** "j~<line>~<f|b>~<run start, epoch minutes>~<stop index>" names one stop of one run. */
    fun journeyId(v: Visit) = "j~${v.line.id}~${if (v.forward) "f" else "b"}~${v.runStart.toEpochSecond() / 60}~${v.index}"

    private fun visitOf(id: String): Visit {
        val parts = id.split('~')
        val line = parts.getOrNull(1)?.let { store.lines[it] }
        val minutes = parts.getOrNull(3)?.toLongOrNull()
        val index = parts.getOrNull(4)?.toIntOrNull()
        if (parts.size != 5 || parts[0] != "j" || line == null || minutes == null || index == null || index !in line.stops.indices || parts[2] !in setOf("f", "b")) {
            throw notFound(ErrorCode.JOURNEY_NOT_FOUND, "journey $id")
        }
        val start = OffsetDateTime.ofInstant(Instant.ofEpochSecond(minutes * 60), store.msp.zone)
        // The run must be one the timetable has.
        if (runStarts(line, start, start).none { it.isEqual(start) }) throw notFound(ErrorCode.JOURNEY_NOT_FOUND, "journey $id")
        return Visit(line, parts[2] == "f", start, index, this)
    }

    /** A run's stops: PRE up to the requested one, SUB from it on, no mode all of them. */
    fun journey(id: String, mode: String?): Journey {
        val v = visitOf(id)
        val indices = when (mode) {
            "PRE" -> 0..v.index
            "SUB" -> v.index until v.stops.size
            else -> v.stops.indices
        }
        return Journey(
            journeyPoints = indices.map { i -> journeyPoint(v, i, i == v.index) },
            situations = situationsOf(v.line).ifEmpty { null },
            transitService = service(v.line),
        )
    }

    fun journeyPoint(v: Visit, i: Int, requested: Boolean?): JourneyPoint {
        val stop = store.location(v.stops[i])
        return JourneyPoint(
            stop = JourneyStop(
                name = stop.name,
                arrivalTime = if (i > 0) stopTime(v.line, v.timeAt(i)) else null,
                departureTime = if (i < v.stops.size - 1) stopTime(v.line, v.timeAt(i)) else null,
                platform = if (v.forward) "1" else "2",
            ),
            address = stop.address, coordinate = Geo.coordinate(stop.point()), isRequested = requested, locationId = stop.id,
        )
    }
}
