// Backend stand-in server (stubs/backend): route planning (app/msc/service/RoutePlanningApi.kt). Trips are computed
// from the seeded places and timetables: a walk, public transport with up to the allowed changes, a shared bike from a
// station with a free bike, or a taxi; filtered by the requested modes and providers and sorted as asked. Each trip
// is kept under its recordReference (logbook entries are made from it).
package stubs.backend

import com.quavatra.biz.api.msc.model.AbsoluteDirection
import com.quavatra.biz.api.msc.model.AmountCurrency
import com.quavatra.biz.api.msc.model.Arrival
import com.quavatra.biz.api.msc.model.ArrivalStop
import com.quavatra.biz.api.msc.model.Departure
import com.quavatra.biz.api.msc.model.Destination
import com.quavatra.biz.api.msc.model.EarlierLaterRouteRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.FootpathResult
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.LegTransitService
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.NavigationInstruction
import com.quavatra.biz.api.msc.model.NavigationInstructionType
import com.quavatra.biz.api.msc.model.Origin
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RouteResult
import com.quavatra.biz.api.msc.model.ServiceCategory
import com.quavatra.biz.api.msc.model.ServiceRange
import com.quavatra.biz.api.msc.model.TotalPrice
import com.quavatra.biz.api.msc.model.TransitAgency
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

class RouteParams(
    val origin: LocRec,
    val destination: LocRec,
    val time: OffsetDateTime,
    val arriveBy: Boolean,
    val modes: List<String>,
    val maxChanges: Int,
    val walkSpeed: String,
    val tsps: List<String>,
    val sort: List<String>,
    val via: List<LocRec>,
    val instructions: Boolean,
)

/** One part of a trip. Transit parts ride [visit] from its index to [toIndex]. */
class Seg(
    val mode: Transportation,
    val from: LocRec,
    val to: LocRec,
    val dep: OffsetDateTime,
    val arr: OffsetDateTime,
    val meters: Double,
    val visit: Visit? = null,
    val toIndex: Int? = null,
    val tspId: String? = null,
    val catalogId: String? = null,
)

class Routing(private val store: Store, private val transit: Transit, private val products: Products) {

    private val sortKeys = setOf("ARRIVAL_TIME", "RELEVANCE", "DEPARTURE_TIME", "DURATION", "CHANGE_COUNT", "WALKING_TIME", "CO2", "KCAL", "PRICE")

    fun register(r: Routes) {
        r.get("route", Access.GUEST) { c -> ok(search(c)) }
        r.post("route/earlier", Access.GUEST) { c -> ok(shift(c, earlier = true)) }
        r.post("route/later", Access.GUEST) { c -> ok(shift(c, earlier = false)) }
        r.get("footpath", Access.GUEST) { c ->
            val o = c.qLatLng("oLatLng") ?: throw badInput("oLatLng missing", "oLatLng")
            val d = c.qLatLng("dLatLng") ?: throw badInput("dLatLng missing", "dLatLng")
            val from = store.coordinateLocation("c:${o.latitude},${o.longitude}")!!
            val to = store.coordinateLocation("c:${d.latitude},${d.longitude}")!!
            if (Geo.meters(from.point(), to.point()) > 20000) throw ApiError(400, ErrorCode.FOOTPATH_NOT_SUPPORTED, "too far to walk")
            val speed = c.q("walkSpeed") ?: "MEDIUM"
            val walk = walk(from, to, store.now(), speed)
            ok(FootpathResult(trip = trip(listOf(walk), c.qBool("includeNavigationInstructions") == true, c.session?.user?.id)))
        }
    }

    // ---- requests

    private fun place(c: Call, idName: String, latLngName: String, notFound: ErrorCode): LocRec {
        c.q(idName)?.let { id -> return store.findLocation(id) ?: throw notFound(notFound, "location $id") }
        val p = c.qLatLng(latLngName) ?: throw badInput("$idName or $latLngName required", idName)
        return store.coordinateLocation("c:${p.latitude},${p.longitude}")!!
    }

    private fun search(c: Call): RouteResult {
        val date = c.qDate("date")
        val time = c.qTime("time")
        val now = store.now()
        val at = if (date == null && time == null) now
        else (date ?: LocalDate.now(store.msp.zone)).atTime(time ?: LocalTime.MIDNIGHT).atZone(store.msp.zone).toOffsetDateTime()
        val context = c.q("timeContext") ?: "DEP"
        if (context != "DEP" && context != "ARR") throw badInput("timeContext must be DEP or ARR", "timeContext")
        val walkSpeed = c.q("walkSpeed") ?: "MEDIUM"
        if (walkSpeed !in setOf("SLOW", "MEDIUM", "FAST")) throw badInput("walkSpeed must be SLOW, MEDIUM or FAST", "walkSpeed")
        val sort = c.qList("sort")
        sort.firstOrNull { it.substringBeforeLast('_') !in sortKeys || !(it.endsWith("_ASC") || it.endsWith("_DESC")) }
            ?.let { throw badInput("unknown sort $it", "sort") }
        val modes = c.qList("transportationTypes")
        modes.firstOrNull { m -> Transportation.values().none { it.name == m } }?.let { throw badInput("unknown transportation $it", "transportationTypes") }
        val params = RouteParams(
            origin = place(c, "oLocationId", "oLatLng", ErrorCode.FROM_LOCATION_NOT_FOUND),
            destination = place(c, "dLocationId", "dLatLng", ErrorCode.TO_LOCATION_NOT_FOUND),
            time = at, arriveBy = context == "ARR", modes = modes, maxChanges = c.qInt("maxChangesPT") ?: 3,
            walkSpeed = walkSpeed, tsps = c.qList("tsps"), sort = sort,
            via = c.qList("viaLocationIds").map { store.findLocation(it) ?: throw notFound(ErrorCode.LOCATION_NOT_FOUND, "via location $it") },
            instructions = c.qBool("includeNavigationInstructions") == true,
        )
        if (Geo.meters(params.origin.point(), store.city.center) > store.city.radiusMeters) throw ApiError(400, ErrorCode.COORDINATES_OUTSIDE_OPERATING_AREA, "origin outside ${store.city.name}")
        if (Geo.meters(params.destination.point(), store.city.center) > store.city.radiusMeters) throw ApiError(400, ErrorCode.COORDINATES_OUTSIDE_OPERATING_AREA, "destination outside ${store.city.name}")
        val plans = plan(params)
        val ref = store.nextId("route")
        store.routeSearches[ref] = RouteSearchRec(ref, c.session?.user?.id, params,
            plans.minOfOrNull { it.first().dep } ?: at, plans.maxOfOrNull { it.first().dep } ?: at)
        return RouteResult(trips = plans.map { trip(it, params.instructions, c.session?.user?.id) }, routeRequestReference = ref)
    }

    /** route/earlier and route/later: the same search an hour before the earliest / after the latest trip found so far. */
    private fun shift(c: Call, earlier: Boolean): RouteResult {
        val request = c.body(EarlierLaterRouteRequest::class.java)
        val rec = store.routeSearches[request.reference] ?: throw ApiError(404, ErrorCode.INVALID_ROUTE_REQUEST_REFERENCE, "unknown route request ${request.reference}")
        val p = rec.params
        val sort = request.sort?.map { it.name } ?: p.sort
        val from = if (earlier) rec.earliest.minusHours(1) else rec.latest.plusMinutes(1)
        val params = RouteParams(p.origin, p.destination, from, false, p.modes, p.maxChanges, p.walkSpeed, p.tsps, sort, p.via, p.instructions)
        val plans = plan(params).filter { if (earlier) it.first().dep.isBefore(rec.earliest) else it.first().dep.isAfter(rec.latest) }
        plans.minOfOrNull { it.first().dep }?.let { if (it.isBefore(rec.earliest)) rec.earliest = it }
        plans.maxOfOrNull { it.first().dep }?.let { if (it.isAfter(rec.latest)) rec.latest = it }
        return RouteResult(trips = plans.map { trip(it, p.instructions, c.session?.user?.id) }, routeRequestReference = rec.ref)
    }

    // ---- planning

    private fun speed(walkSpeed: String) = when (walkSpeed) { "SLOW" -> 65.0; "FAST" -> 100.0; else -> 80.0 } // metres a minute

    fun walk(from: LocRec, to: LocRec, at: OffsetDateTime, walkSpeed: String, arriveBy: Boolean = false): Seg {
        val meters = Geo.meters(from.point(), to.point()) * 1.3
        val minutes = ceil(meters / speed(walkSpeed)).toLong()
        return if (arriveBy) Seg(Transportation.WALK, from, to, at.minusMinutes(minutes), at, meters)
        else Seg(Transportation.WALK, from, to, at, at.plusMinutes(minutes), meters)
    }

    fun plan(p: RouteParams): List<List<Seg>> {
        val legs = if (p.via.isEmpty()) options(p.origin, p.destination, p.time, p.arriveBy, p)
        else {
            // Through the via places: the best option to each, then every option for the last part.
            var prefix = emptyList<Seg>()
            var at = p.time
            var from = p.origin
            for (v in p.via) {
                val best = options(from, v, at, false, p).minByOrNull { it.last().arr } ?: return emptyList()
                prefix = prefix + best
                at = best.last().arr
                from = v
            }
            options(from, p.destination, at, false, p).map { prefix + it }
        }
        return sorted(legs.filter { allowed(it, p) }.distinctBy { it.joinToString("|") { s -> "${s.mode}${s.visit?.line?.id}${s.dep}" } }, p.sort).take(6)
    }

    private fun allowed(segs: List<Seg>, p: RouteParams): Boolean {
        val riding = segs.filter { it.mode != Transportation.WALK }
        if (p.modes.isNotEmpty() && riding.any { it.mode.name !in p.modes }) return false
        if (p.modes.isNotEmpty() && riding.isEmpty() && "WALK" !in p.modes) return false
        if (p.tsps.isNotEmpty() && riding.any { it.tspId != null && it.tspId !in p.tsps }) return false
        return segs.count { it.visit != null } - 1 <= p.maxChanges
    }

    private fun options(o: LocRec, d: LocRec, t: OffsetDateTime, arriveBy: Boolean, p: RouteParams): List<List<Seg>> {
        val out = ArrayList<List<Seg>>()
        val direct = Geo.meters(o.point(), d.point())
        if (direct <= 5000) out += listOf(walk(o, d, t, p.walkSpeed, arriveBy))
        out += transitOptions(o, d, t, arriveBy, p)
        bikeOption(o, d, t, arriveBy, p)?.let { out += it }
        taxiOption(o, d, t, arriveBy, p)?.let { out += it }
        return out
    }

    private fun stopsNear(place: LocRec, radius: Double) =
        store.locations.values.filter { it.kind == LocKind.STOP && Geo.meters(place.point(), it.point()) <= radius }

    /** Direct rides and rides with one change between stops within 1 km of both ends. */
    private fun transitOptions(o: LocRec, d: LocRec, t: OffsetDateTime, arriveBy: Boolean, p: RouteParams): List<List<Seg>> {
        val starts = stopsNear(o, 1000.0)
        val ends = stopsNear(d, 1000.0)
        if (starts.isEmpty() || ends.isEmpty()) return emptyList()
        val window = if (arriveBy) t.minusHours(3) to t else t to t.plusHours(3)
        val out = ArrayList<List<Seg>>()
        for (line in store.lines.values) for (forward in listOf(true, false)) {
            val stops = transit.stops(line, forward)
            for (s1 in starts) for (s2 in ends) {
                val i = stops.indexOf(s1.id)
                val j = stops.indexOf(s2.id)
                if (i < 0 || j <= i) continue
                ride(line, forward, i, j, o, d, window, arriveBy, p)?.let { out += it }
            }
        }
        if (p.maxChanges >= 1 && out.isEmpty()) out += oneChange(starts, ends, o, d, window, arriveBy, p)
        // Per line and direction only the best run.
        return out.groupBy { segs -> segs.filter { it.visit != null }.joinToString { "${it.visit!!.line.id}${it.visit.forward}" } }
            .values.map { group -> if (arriveBy) group.maxBy { it.first().dep } else group.minBy { it.last().arr } }
    }

    private fun ride(line: LineRec, forward: Boolean, i: Int, j: Int, o: LocRec, d: LocRec, window: Pair<OffsetDateTime, OffsetDateTime>, arriveBy: Boolean, p: RouteParams): List<Seg>? {
        val s1 = store.location(transit.stops(line, forward)[i])
        val s2 = store.location(transit.stops(line, forward)[j])
        val candidates = transit.runStarts(line, window.first.minusHours(2), window.second).map { Visit(line, forward, it, i, transit) }
        val delay = transit.delay(line)
        return if (!arriveBy) {
            val walkIn = walk(o, s1, window.first, p.walkSpeed)
            val v = candidates.filter { !it.time.plusMinutes(delay).isBefore(walkIn.arr) }.minByOrNull { it.time } ?: return null
            val rideSeg = transitSeg(v, j, delay)
            listOf(walkIn, rideSeg, walk(s2, d, rideSeg.arr, p.walkSpeed)).filter { it.meters > 0 || it.mode != Transportation.WALK }
        } else {
            val walkOut = walk(s2, d, window.second, p.walkSpeed, arriveBy = true)
            val v = candidates.filter { !it.timeAt(j).plusMinutes(delay).isAfter(walkOut.dep) }.maxByOrNull { it.time } ?: return null
            val rideSeg = transitSeg(v, j, delay)
            listOf(walk(o, s1, rideSeg.dep, p.walkSpeed, arriveBy = true), rideSeg, walk(s2, d, rideSeg.arr, p.walkSpeed))
                .filter { it.meters > 0 || it.mode != Transportation.WALK }
        }
    }

    private fun transitSeg(v: Visit, toIndex: Int, delay: Long): Seg {
        val from = store.location(v.stopId)
        val to = store.location(v.stops[toIndex])
        val meters = (v.index until toIndex).sumOf { k -> Geo.meters(store.location(v.stops[k]).point(), store.location(v.stops[k + 1]).point()) }
        return Seg(v.line.transportation, from, to, v.time.plusMinutes(delay), v.timeAt(toIndex).plusMinutes(delay), meters, v, toIndex,
            v.line.tspId, v.line.ticketId)
    }

    private fun oneChange(starts: List<LocRec>, ends: List<LocRec>, o: LocRec, d: LocRec, window: Pair<OffsetDateTime, OffsetDateTime>, arriveBy: Boolean, p: RouteParams): List<List<Seg>> {
        val out = ArrayList<List<Seg>>()
        for (a in store.lines.values) for (fa in listOf(true, false)) for (b in store.lines.values) for (fb in listOf(true, false)) {
            if (a.id == b.id) continue
            val sa = transit.stops(a, fa)
            val sb = transit.stops(b, fb)
            for (x in sa.filter { it in sb }) {
                val ix = sa.indexOf(x)
                val jx = sb.indexOf(x)
                val i = starts.map { sa.indexOf(it.id) }.filter { it in 0 until ix }.maxOrNull() ?: continue
                val j = ends.map { sb.indexOf(it.id) }.filter { it > jx }.minOrNull() ?: continue
                if (arriveBy) continue // arrive-by with a change is answered by the depart-at search below
                val first = ride(a, fa, i, ix, o, store.location(x), window, false, p) ?: continue
                val change = first.last { it.visit != null }
                val second = ride(b, fb, jx, j, store.location(x), d, change.arr.plusMinutes(2) to change.arr.plusHours(3), false, p) ?: continue
                out += first.filter { it.mode != Transportation.WALK || it.to.id != x } + second.filter { it.mode != Transportation.WALK || it.from.id != x }
            }
        }
        if (arriveBy && out.isEmpty()) {
            // Latest connection with a change that still arrives in time.
            return oneChange(starts, ends, o, d, window.first to window.second, false, p).filter { !it.last().arr.isAfter(window.second) }
        }
        return out
    }

    private fun bikeOption(o: LocRec, d: LocRec, t: OffsetDateTime, arriveBy: Boolean, p: RouteParams): List<Seg>? {
        val now = store.now()
        val pick = store.locations.values.filter { it.kind == LocKind.STATION && it.racks != null && Geo.meters(o.point(), it.point()) <= 800 }
            .mapNotNull { st -> store.catalog.values.firstOrNull { it.locationId == st.id && products.busy(it.id, now, now).isEmpty() }?.let { st to it } }
            .minByOrNull { Geo.meters(o.point(), it.first.point()) } ?: return null
        val drop = store.locations.values.filter { it.kind == LocKind.STATION && it.racks != null && it.tspId == pick.first.tspId && it.id != pick.first.id && Geo.meters(d.point(), it.point()) <= 800 }
            .minByOrNull { Geo.meters(d.point(), it.point()) } ?: return null
        val meters = Geo.meters(pick.first.point(), drop.point()) * 1.3
        val minutes = ceil(meters / 250.0).toLong() // 15 km/h
        val walkIn = walk(o, pick.first, t, p.walkSpeed)
        val total = walkIn.arr.plusMinutes(minutes)
        var segs = listOf(walkIn, Seg(Transportation.BIKE, pick.first, drop, walkIn.arr, total, meters, tspId = pick.first.tspId, catalogId = pick.second.id),
            walk(drop, d, total, p.walkSpeed))
        if (arriveBy) {
            val shiftBy = Duration.between(segs.last().arr, t)
            segs = segs.map { Seg(it.mode, it.from, it.to, it.dep.plus(shiftBy), it.arr.plus(shiftBy), it.meters, tspId = it.tspId, catalogId = it.catalogId) }
        }
        return segs
    }

    private fun taxiOption(o: LocRec, d: LocRec, t: OffsetDateTime, arriveBy: Boolean, p: RouteParams): List<Seg>? {
        val meters = Geo.meters(o.point(), d.point()) * 1.3
        if (meters < 1500) return null
        val taxi = store.catalog.values.firstOrNull { it.type == ProductType.RIDE } ?: return null
        val minutes = ceil(meters / 500.0).toLong() + 5 // 30 km/h and boarding
        val dep = if (arriveBy) t.minusMinutes(minutes) else t.plusMinutes(10)
        return listOf(Seg(Transportation.CAR, o, d, dep, dep.plusMinutes(minutes), meters, tspId = taxi.tspId, catalogId = taxi.id))
    }

    private fun sorted(plans: List<List<Seg>>, sort: List<String>): List<List<Seg>> {
        val key = sort.firstOrNull() ?: "RELEVANCE_ASC"
        val comparator: Comparator<List<Seg>> = when (key.substringBeforeLast('_')) {
            "DEPARTURE_TIME" -> compareBy { it.first().dep }
            "ARRIVAL_TIME" -> compareBy { it.last().arr }
            "CHANGE_COUNT" -> compareBy { s -> s.count { it.visit != null } }
            "WALKING_TIME" -> compareBy { s -> s.filter { it.mode == Transportation.WALK }.sumOf { Duration.between(it.dep, it.arr).toMinutes() } }
            "CO2" -> compareBy { s -> s.sumOf { co2(it) } }
            "KCAL" -> compareBy { s -> s.sumOf { kcal(it) } }
            "PRICE" -> compareBy { s -> price(s) }
            "DURATION" -> compareBy { Duration.between(it.first().dep, it.last().arr) }
            // Relevance: arrive early, change seldom.
            else -> compareBy<List<Seg>> { it.last().arr }.thenBy { s -> s.count { it.visit != null } }
        }
        return plans.sortedWith(if (key.endsWith("_DESC")) comparator.reversed() else comparator)
    }

    private fun co2(s: Seg): Int = (s.meters / 1000 * when (s.mode) {
        Transportation.CAR -> 120; Transportation.BUS -> 60; Transportation.TRAM, Transportation.SUBWAY, Transportation.TRAIN -> 30; else -> 0
    }).roundToInt()

    private fun kcal(s: Seg): Int = (s.meters / 1000 * when (s.mode) { Transportation.WALK -> 50; Transportation.BIKE -> 25; else -> 0 }).roundToInt()

    private fun price(segs: List<Seg>): Double = segs.mapNotNull { s -> s.catalogId?.let { store.catalog[it] }?.let { s to it } }
        .distinctBy { if (it.second.type == ProductType.TICKET) it.second.id else "${it.first.dep}${it.second.id}" }
        .sumOf { (s, cat) -> products.estimate(cat, Duration.between(s.dep, s.arr).toMinutes(), s.meters / 1000) }

    // ---- the answer

    private fun duration(from: OffsetDateTime, to: OffsetDateTime) = "PT${maxOf(0, Duration.between(from, to).toMinutes())}M"

    private fun leg(s: Seg, productIndex: Int?, instructions: Boolean, situationIds: List<Int>): Leg {
        val points = if (s.visit != null) (s.visit.index..s.toIndex!!).map { store.location(s.visit.stops[it]).point() }
        else listOf(s.from.point(), s.to.point())
        val line = s.visit?.line
        val delay = line?.let { transit.delay(it) } ?: 0
        return Leg(
            boundingBox = Geo.box(points),
            modality = when {
                line != null -> Modality.PUBLIC_TRANSIT
                s.mode == Transportation.WALK -> Modality.PRIVATE_TRANSIT
                else -> Modality.ON_DEMAND_SERVICE
            },
            polyline = Geo.encode(points),
            distanceInMeters = s.meters.roundToLong(),
            identifier = "${s.mode.name.lowercase()}-${s.dep.toEpochSecond()}",
            isDistanceApproximated = line == null,
            navigationInstructions = if (instructions && s.mode == Transportation.WALK) walkInstructions(s) else null,
            productReferences = productIndex?.let { listOf(it) },
            serviceCategory = when { line != null -> ServiceCategory.OPERATED; s.mode == Transportation.BIKE -> ServiceCategory.SHARING; s.mode == Transportation.CAR -> ServiceCategory.POOLING; else -> null },
            serviceRange = if (line != null) ServiceRange.LOCAL else null,
            situationReferences = situationIds.ifEmpty { null },
            stopSequence = s.visit?.let { v -> (v.index..s.toIndex!!).map { transit.journeyPoint(v, it, null) } },
            trafficDelay = if (delay > 0) "PT${delay}M" else null,
            transitService = line?.let {
                LegTransitService(name = it.name, identifier = it.id, serviceDestination = store.location(s.visit!!.stops.last()).name,
                    signageColor = it.color, signageTextColor = it.textColor, transitAgency = TransitAgency(name = it.agency, identifier = it.tspId))
            },
            transportation = s.mode,
            travelDuration = duration(s.dep, s.arr),
            tspId = s.tspId,
            wheelchairAccessible = line != null || s.mode == Transportation.WALK,
        )
    }

    private fun walkInstructions(s: Seg): List<NavigationInstruction> {
        val a = s.from.point()
        val b = s.to.point()
        val bearing = (Math.toDegrees(atan2(sin(Math.toRadians(b.lng - a.lng)) * cos(Math.toRadians(b.lat)),
            cos(Math.toRadians(a.lat)) * sin(Math.toRadians(b.lat)) - sin(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * cos(Math.toRadians(b.lng - a.lng)))) + 360) % 360
        val direction = AbsoluteDirection.values()[((bearing + 22.5) / 45).toInt() % 8]
        return listOf(
            NavigationInstruction(type = NavigationInstructionType.ORIGIN, position = Geo.coordinate(a), instruction = "Start at ${s.from.name}"),
            NavigationInstruction(type = NavigationInstructionType.CONTINUE_STRAIGHT, absoluteDirection = direction, distance = s.meters.roundToLong(),
                position = Geo.coordinate(a), travelDuration = duration(s.dep, s.arr),
                instruction = "Walk ${s.meters.roundToLong()} m ${direction.name.lowercase()}"),
            NavigationInstruction(type = NavigationInstructionType.DESTINATION, position = Geo.coordinate(b), instruction = "Arrive at ${s.to.name}"),
        )
    }

    /** Builds the Trip of a computed itinerary and keeps it under its recordReference. */
    fun trip(segs: List<Seg>, instructions: Boolean, userId: String?): Trip {
        val catalogs = segs.mapNotNull { it.catalogId }.distinct()
        val tripProducts: List<Product> = catalogs.mapNotNull { store.catalog[it] }.mapIndexed { i, cat -> products.listed(cat).copy(reference = i) }
        val situations = segs.mapNotNull { it.visit?.line }.distinct().flatMap { line -> transit.currentSituations().filter { s -> s.situation.transitServices.orEmpty().any { it.identifier == line.id } } }.distinctBy { it.id }
        fun legOf(s: Seg) = leg(s, s.catalogId?.let { catalogs.indexOf(it) }, instructions,
            situations.filter { r -> r.situation.transitServices.orEmpty().any { it.identifier == s.visit?.line?.id } }.map { it.id })
        val first = segs.first()
        val last = segs.last()
        val all = segs.flatMap { s -> if (s.visit != null) (s.visit.index..s.toIndex!!).map { store.location(s.visit.stops[it]).point() } else listOf(s.from.point(), s.to.point()) }
        val ref = store.nextId("trip")
        val meters = segs.sumOf { it.meters }
        val price = price(segs)
        val trip = Trip(
            boundingBox = Geo.box(all),
            origin = Origin(coordinate = Geo.coordinate(first.from.point()), departure = Departure(time = first.dep, stop = first.visit?.let { ArrivalStop(name = first.from.name, platform = if (it.forward) "1" else "2") }),
                address = first.from.address, identifier = first.from.id, name = first.from.name, locationGroupId = first.from.groupId, tspId = first.from.tspId),
            destination = Destination(arrival = Arrival(time = last.arr), coordinate = Geo.coordinate(last.to.point()), leg = legOf(last),
                address = last.to.address, identifier = last.to.id, name = last.to.name, locationGroupId = last.to.groupId, tspId = last.to.tspId),
            polyline = Geo.encode(all),
            waypoints = segs.dropLast(1).mapIndexed { k, s ->
                val next = segs[k + 1]
                com.quavatra.biz.api.msc.model.Waypoint(arrival = Arrival(time = s.arr), coordinate = Geo.coordinate(s.to.point()), leg = legOf(s),
                    address = s.to.address, departure = Departure(time = next.dep), identifier = s.to.id, name = s.to.name,
                    locationGroupId = s.to.groupId, tspId = s.to.tspId, wait = duration(s.arr, next.dep))
            },
            calories = segs.sumOf { kcal(it) },
            carbonEmissions = segs.sumOf { co2(it) },
            distanceInMeters = meters.roundToLong(),
            identifier = ref,
            price = if (price > 0) TotalPrice(amounts = listOf(AmountCurrency(amount = BigDecimal(price).setScale(2, RoundingMode.HALF_UP), currency = store.currency)),
                isEstimated = segs.any { it.mode == Transportation.CAR || it.mode == Transportation.BIKE }) else null,
            products = tripProducts.ifEmpty { null },
            recordReference = ref,
            situations = situations.map { it.situation }.ifEmpty { null },
            travelDuration = duration(first.dep, last.arr),
            tspId = segs.mapNotNull { it.tspId }.distinct().singleOrNull(),
            updateSupported = segs.any { it.visit != null },
        )
        store.trips[ref] = TripRec(ref, trip, trip.tspId, segs, userId)
        return trip
    }
}
