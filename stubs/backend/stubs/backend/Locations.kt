// Backend stand-in server (stubs/backend): places (app/msc/service/LocationApi.kt), traffic situations
// (SituationApi.kt) and favourites (FavoriteService.kt). Lists are computed from the seeded locations and the live
// state: vehicles in use are not offered, bike stations count the bikes standing there, garages count free spaces,
// stops show departures computed from the seeded timetables.
package stubs.backend

import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.BusinessHours
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.FavoriteLocation
import com.quavatra.biz.api.msc.model.FavoriteLocationUpdate
import com.quavatra.biz.api.msc.model.FavoriteLocationsResult
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi
import com.quavatra.biz.api.msc.model.FavoriteStopOrPoiUpdate
import com.quavatra.biz.api.msc.model.FavoriteStopsAndPoisResult
import com.quavatra.biz.api.msc.model.Image
import com.quavatra.biz.api.msc.model.IntegerEntry
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.LocationAutocompleteResult
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.LocationBaseCluster
import com.quavatra.biz.api.msc.model.LocationBaseStop
import com.quavatra.biz.api.msc.model.LocationCandidate
import com.quavatra.biz.api.msc.model.LocationResult
import com.quavatra.biz.api.msc.model.LocationStop
import com.quavatra.biz.api.msc.model.OpeningHours
import com.quavatra.biz.api.msc.model.OpeningHoursEntry
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.ParkingType
import com.quavatra.biz.api.msc.model.PaymentOption
import com.quavatra.biz.api.msc.model.SingleLocationResult
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationResult
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.math.floor
import kotlin.math.pow

/** "c:<lat>,<lng>": a place made from a coordinate, so a tapped map point can be routed to and saved. */
fun Store.coordinateLocation(id: String): LocRec? {
    if (!id.startsWith("c:")) return null
    val parts = id.removePrefix("c:").split(',').mapNotNull { it.toDoubleOrNull() }
    if (parts.size != 2) return null
    val near = locations.values.filter { it.kind != LocKind.VEHICLE }.minByOrNull { Geo.meters(LatLng(it.lat, it.lng), LatLng(parts[0], parts[1])) }
    val name = near?.let {
        val m = Geo.meters(LatLng(it.lat, it.lng), LatLng(parts[0], parts[1])).toLong()
        if (m < 30) it.name else "Near ${it.name} (${m} m)"
    } ?: String.format(Locale.ROOT, "%.5f, %.5f", parts[0], parts[1])
    return LocRec(id, name, parts[0], parts[1], LocKind.ADDRESS, null, null, near?.address?.copy(name = name, street = null, identifier = null),
        null, null, null, emptyList(), emptyList())
}

fun LocRec.point() = LatLng(lat, lng)

class Locations(private val store: Store, private val transit: Transit, private val products: Products) {

    fun register(r: Routes) {
        r.get("locationsNearby", Access.GUEST, ::nearby)
        r.get("locationsByRectangle", Access.GUEST, ::byRectangle)
        r.get("locationsAutocomplete", Access.GUEST, ::autocomplete)
        r.get("locationByCoordinate", Access.GUEST, ::byCoordinate)
        r.get("locations/{identifier}", Access.GUEST) { c -> ok(detail(c)) }
        r.get("situationsByRectangle", Access.GUEST, ::situations)

        r.get("favorites/locations", Access.USER) { c -> ok(FavoriteLocationsResult(locations = c.user.favoriteLocations.map { favorite(it) })) }
        r.put("favorites/locations/{identifier}", Access.USER) { c ->
            val update = c.body(FavoriteLocationUpdate::class.java)
            store.location(update.locationId)
            if (update.title.isBlank()) throw badInput("title missing", "title")
            val existing = c.user.favoriteLocations.firstOrNull { it.identifier == c.path("identifier") }
            if (existing != null) {
                existing.locationId = update.locationId
                existing.title = update.title
            } else {
                c.user.favoriteLocations += FavoriteLocationRec(c.path("identifier"), update.locationId, update.title)
            }
            noContent()
        }
        r.post("favorites/locations", Access.USER) { c ->
            val update = c.body(FavoriteLocationUpdate::class.java)
            store.location(update.locationId)
            if (update.title.isBlank()) throw badInput("title missing", "title")
            c.user.favoriteLocations += FavoriteLocationRec(UUID.randomUUID().toString(), update.locationId, update.title)
            createdEmpty()
        }
        r.delete("favorites/locations/{identifier}", Access.USER) { c ->
            if (!c.user.favoriteLocations.removeIf { it.identifier == c.path("identifier") }) throw notFound(ErrorCode.FAVORITE_NOT_FOUND, "favourite")
            noContent()
        }
        r.get("favorites/stopsAndPois", Access.USER) { c ->
            ok(FavoriteStopsAndPoisResult(stops = c.user.favoriteStops.map { (id, services) -> FavoriteStopOrPoi(locationId = id, transitServices = services) }))
        }
        r.put("favorites/stopsAndPois/{identifier}", Access.USER) { c ->
            val location = store.location(c.path("identifier"))
            if (location.kind != LocKind.STOP && location.kind != LocKind.POI) throw badInput("${location.name} is neither a stop nor a point of interest", "identifier")
            val services = c.body(FavoriteStopOrPoiUpdate::class.java).transitServices
            val known = transit.linesAt(location.id).map { it.id }
            services?.firstOrNull { it !in known }?.let { throw badInput("line $it does not serve ${location.name}", "transitServices") }
            c.user.favoriteStops[location.id] = services
            noContent()
        }
        r.delete("favorites/stopsAndPois/{identifier}", Access.USER) { c ->
            if (c.user.favoriteStops.remove(c.path("identifier")) == null && !c.user.favoriteStops.containsKey(c.path("identifier"))) {
                throw notFound(ErrorCode.FAVORITE_NOT_FOUND, "favourite")
            }
            noContent()
        }
    }

    private fun favorite(f: FavoriteLocationRec): FavoriteLocation {
        val location = store.findLocation(f.locationId)
        return FavoriteLocation(identifier = f.identifier, locationId = f.locationId, locationName = location?.name ?: f.title,
            title = f.title, locationAddress = location?.address)
    }

    // ---- searching

    /** Locations that exist at [at]: vehicles that are booked or in use are left out. */
    private fun visible(at: OffsetDateTime): List<LocRec> = store.locations.values.filter { l ->
        l.kind != LocKind.VEHICLE || store.catalog.values.none { it.locationId == l.id && products.busy(it.id, at, at).isNotEmpty() }
    }

    /** The filters locationsNearby and locationsByRectangle share. */
    private fun filtered(c: Call): List<LocRec> {
        val at = products.requestedTime(c.qDate("date"), c.qTime("time"))
        val groups = c.qList("locationGroups")
        val tsps = c.qList("tsps")
        val name = c.q("name")
        val interactable = c.q("interactable") ?: "INCLUDE"
        val eligible = c.q("productSelectionEligible") ?: "INCLUDE"
        if (interactable !in setOf("INCLUDE", "EXCLUDE")) throw badInput("interactable must be INCLUDE or EXCLUDE", "interactable")
        if (eligible !in setOf("INCLUDE", "EXCLUDE")) throw badInput("productSelectionEligible must be INCLUDE or EXCLUDE", "productSelectionEligible")
        return visible(at).filter { l ->
            l.kind != LocKind.ADDRESS &&
                (groups.isEmpty() || l.groupId in groups) &&
                (tsps.isEmpty() || l.tspId in tsps) &&
                (name == null || l.name.contains(name, ignoreCase = true)) &&
                (interactable == "INCLUDE" || !isInteractable(l)) &&
                (eligible == "INCLUDE" || products.atLocation(l.id).isEmpty())
        }
    }

    private fun isInteractable(l: LocRec) = store.tsps[l.tspId]?.groups?.firstOrNull { it.id == l.groupId }?.interactable == true

    /** idLatLng names a location that must be in the answer (the selected pin), given as "<id>" or "<id>,<lat>,<lng>". */
    private fun pinned(c: Call): LocRec? = c.q("idLatLng")?.substringBefore(',')?.let { store.findLocation(it) }

    private fun nearby(c: Call): Reply {
        val center = c.qLatLng("cLatLng") ?: throw badInput("cLatLng missing", "cLatLng")
        val from = LatLng(center.latitude, center.longitude)
        val sort = c.q("sort") ?: "CENTER"
        val limit = c.qInt("limit") ?: 20
        var list = filtered(c).sortedBy { Geo.meters(from, it.point()) }
        // AUTO ranks places one can book or board before plain points of interest; CENTER is by distance alone.
        if (sort == "AUTO") list = list.sortedBy { if (it.kind == LocKind.POI || it.kind == LocKind.ADDRESS) 1 else 0 }
        list = list.take(limit)
        pinned(c)?.let { p -> if (list.none { it.id == p.id }) list = listOf(p) + list }
        return ok(LocationResult(locations = list.map { base(it, from) }))
    }

    private fun corners(c: Call): List<Wgs84Coordinate> =
        (0..3).map { c.qLatLng("latLng$it") ?: throw ApiError(400, ErrorCode.INVALID_BOUNDING_BOX_COORDINATES, "latLng$it missing") }

    private fun byRectangle(c: Call): Reply {
        val box = Geo.boxOf(corners(c))
        if (box[0] == box[2] || box[1] == box[3]) throw ApiError(400, ErrorCode.INVALID_BOUNDING_BOX_COORDINATES, "the rectangle has no area")
        val center = LatLng((box[0] + box[2]) / 2, (box[1] + box[3]) / 2)
        var list = filtered(c).filter { Geo.inBox(box, it.point()) }.sortedBy { Geo.meters(center, it.point()) }
        c.qInt("limit")?.let { list = list.take(it) }
        val zoom = c.qInt("zoomLevel")
        val mode = c.q("reductionMode") ?: "UNIFORM"
        val answer = if (mode == "CLUSTER" && zoom != null && zoom < 15) cluster(list, zoom) else list.map { base(it, center) }
        val withPin = pinned(c)?.takeIf { p -> answer.none { it.identifier == p.id } }?.let { listOf(base(it, center)) + answer } ?: answer
        return ok(LocationResult(locations = withPin))
    }

    /** Groups places into grid cells whose size halves with each zoom level; single places stay as they are. */
    private fun cluster(list: List<LocRec>, zoom: Int): List<LocationBase> {
        val cell = 360.0 / 2.0.pow(zoom) / 4
        return list.groupBy { floor(it.lat / cell) to floor(it.lng / cell) }.values.map { members ->
            if (members.size == 1) base(members[0], null)
            else LocationBase(
                coordinate = Geo.coordinate(LatLng(members.map { it.lat }.average(), members.map { it.lng }.average())),
                name = "${members.size} places",
                cluster = LocationBaseCluster(propertySize = members.size,
                    locationGroups = members.groupingBy { it.groupId ?: "" }.eachCount().map { (k, v) -> IntegerEntry(integer = v, key = k) }),
            )
        }
    }

    private fun autocomplete(c: Call): Reply {
        val name = c.q("name") ?: throw badInput("name missing", "name")
        val from = c.qLatLng("latLng")?.let { LatLng(it.latitude, it.longitude) }
        val considerAddresses = c.qBool("considerAddresses") ?: true
        val groups = c.qList("locationGroups")
        val tsps = c.qList("tsps")
        val eligible = c.q("productSelectionEligible") ?: "INCLUDE"
        val session = c.q("searchSession")?.let { runCatching { UUID.fromString(it) }.getOrNull() ?: throw badInput("searchSession is not a UUID", "searchSession") }
            ?: UUID.randomUUID()
        val words = name.lowercase().split(' ').filter { it.isNotBlank() }
        val matches = visible(products.requestedTime(c.qDate("date"), c.qTime("time"))).filter { l ->
            val text = (l.name + " " + (l.address?.street ?: "") + " " + (l.address?.district ?: "")).lowercase()
            words.all { text.contains(it) } &&
                (considerAddresses || l.kind != LocKind.ADDRESS) &&
                (groups.isEmpty() || l.groupId in groups || l.kind == LocKind.ADDRESS) &&
                (tsps.isEmpty() || l.tspId in tsps || l.tspId == null) &&
                (eligible == "INCLUDE" || products.atLocation(l.id).isEmpty())
        }.sortedWith(compareBy<LocRec>({ if (it.name.lowercase().startsWith(words.firstOrNull() ?: "")) 0 else 1 },
            { from?.let { f -> Geo.meters(f, it.point()) } ?: 0.0 }))
            .take(c.qInt("limit") ?: 10)
        return ok(LocationAutocompleteResult(searchSession = session.toString(), candidates = matches.map { l ->
            LocationCandidate(locationId = l.id, name = l.name, address = l.address, locationGroupId = l.groupId, tspId = l.tspId,
                linearDistanceInMeters = from?.let { Geo.meters(it, l.point()).toLong() })
        }))
    }

    private fun byCoordinate(c: Call): Reply {
        val p = c.qLatLng("latLng") ?: throw badInput("latLng missing", "latLng")
        val point = LatLng(p.latitude, p.longitude)
        val city = store.city
        if (Geo.meters(point, city.center) > city.radiusMeters) {
            throw ApiError(400, ErrorCode.COORDINATES_OUTSIDE_OPERATING_AREA, "outside ${city.name}")
        }
        // A named place within 40 m is that place; anywhere else becomes a place of its own.
        val near = store.locations.values.filter { it.kind != LocKind.VEHICLE }.minByOrNull { Geo.meters(point, it.point()) }
            ?.takeIf { Geo.meters(point, it.point()) <= 40 }
        val location = near ?: store.coordinateLocation(String.format(Locale.ROOT, "c:%.6f,%.6f", p.latitude, p.longitude))!!
        return ok(SingleLocationResult(location = base(location, point)))
    }

    // ---- building the answers

    fun base(l: LocRec, from: LatLng?): LocationBase = LocationBase(
        coordinate = Geo.coordinate(l.point()),
        name = l.name,
        address = l.address,
        bikesharingStation = bikeStation(l),
        identifier = l.id,
        linearDistanceInMeters = from?.let { Geo.meters(it, l.point()).toLong() },
        locationGroupId = l.groupId,
        parking = parking(l),
        shortDescription = l.description,
        stop = if (l.kind == LocKind.STOP) LocationBaseStop(
            transitServices = transit.linesAt(l.id).map { transit.service(it) },
            transportations = transit.linesAt(l.id).map { it.transportation }.distinct(),
        ) else null,
        tspId = l.tspId,
    )

    private fun bikeStation(l: LocRec): BikesharingStation? {
        if (l.kind != LocKind.STATION || l.racks == null) return null
        val now = store.now()
        val standing = store.catalog.values.count { it.locationId == l.id && products.busy(it.id, now, now).isEmpty() }
        return BikesharingStation(availableBikes = standing, availableRacks = maxOf(0, l.racks - standing), totalRacks = l.racks)
    }

    private fun parking(l: LocRec): Parking? {
        val capacity = l.parkingCapacity ?: return null
        val parked = store.bookings.values.count { b ->
            b.state in Bookings.ACTIVE_STATES && b.parkingStarted != null && b.parkingEnded == null &&
                store.catalog[b.catalogId]?.locationId == l.id
        }
        return Parking(capacity = capacity, availableSpaces = maxOf(0, capacity - parked), type = ParkingType.OFF_STREET)
    }

    private fun detail(c: Call): Location {
        val l = store.location(c.path("identifier"))
        val window = c.q("ttWindow")?.let { runCatching { Duration.parse(it) }.getOrElse { throw badInput("ttWindow must be an ISO-8601 duration", "ttWindow") } }
            ?: Duration.ofHours(1)
        val type = c.q("ttType") ?: "DEP"
        if (type !in setOf("ALL", "ARR", "DEP")) throw badInput("ttType must be ALL, ARR or DEP", "ttType")
        val order = c.q("ttMode") ?: "CHRONOLOGICAL"
        if (order != "CHRONOLOGICAL" && order != "SERVICE") throw badInput("ttMode must be CHRONOLOGICAL or SERVICE", "ttMode")
        val now = store.now()
        val stop = if (l.kind == LocKind.STOP) {
            val lines = transit.linesAt(l.id)
            val entries = transit.timetable(l.id, now, now.plus(window), type, c.qInt("ttMaxTimes") ?: 10,
                c.qList("ttTransportationTypes"), c.qList("ttTransitServices"))
            LocationStop(
                // SERVICE groups the departures by line, each line in time order.
                timetable = if (order == "SERVICE") entries.sortedBy { it.transitService?.name } else entries,
                transitServices = lines.map { transit.service(it) },
                transportations = lines.map { it.transportation }.distinct(),
            )
        } else null
        val hours = l.openingHours.takeIf { it.isNotEmpty() }?.let { list ->
            val f = DateTimeFormatter.ofPattern("HH:mm")
            BusinessHours(zoneId = store.msp.zone.id, openingHours = list.map { (day, open, close) ->
                OpeningHoursEntry(key = day, openingHours = OpeningHours(opening = open.format(f), closing = close.format(f)))
            })
        }
        return Location(
            coordinate = Geo.coordinate(l.point()), name = l.name, address = l.address, bikesharingStation = bikeStation(l),
            businessHours = hours, description = l.description, identifier = l.id, locationGroupId = l.groupId,
            images = l.photos.map { Image(content = Png.rect(96, 64, it)) }.ifEmpty { null },
            parking = parking(l), paymentOptions = l.paymentOptions.map { PaymentOption.valueOf(it) }.ifEmpty { null },
            products = products.atLocation(l.id, c.session?.user).ifEmpty { null }, shortDescription = l.description,
            situations = situationsNear(l).ifEmpty { null }, stop = stop, tspId = l.tspId,
            termsOfServiceUrl = l.tspId?.let { store.tsps[it]?.info?.strOr("termsOfServiceUrl") },
        )
    }

    /** Situations in force now: those 500 m around the place and those of the lines stopping there. */
    private fun situationsNear(l: LocRec): List<Situation> {
        val lines = transit.linesAt(l.id).map { it.id }
        return transit.currentSituations().filter { s ->
            (s.lat != null && Geo.meters(LatLng(s.lat, s.lng!!), l.point()) < 500) ||
                s.situation.transitServices.orEmpty().any { it.identifier in lines }
        }.map { it.situation }
    }

    private fun situations(c: Call): Reply {
        val box = Geo.boxOf((0..3).map { c.qLatLng("latLng$it") ?: throw ApiError(400, ErrorCode.INVALID_BOUNDING_BOX_COORDINATES, "latLng$it missing") })
        val tsps = c.qList("tsps")
        val types = c.qList("situationTypes").map { t ->
            SituationType.values().firstOrNull { it.name == t } ?: throw badInput("unknown situation type $t", "situationTypes")
        }
        val list = transit.currentSituations().filter { s ->
            val inside = if (s.lat != null) Geo.inBox(box, LatLng(s.lat, s.lng!!))
            else s.situation.transitServices.orEmpty().any { svc -> store.lines[svc.identifier]?.stops.orEmpty().any { Geo.inBox(box, store.location(it).point()) } }
            inside && (tsps.isEmpty() || s.tspId in tsps) && (types.isEmpty() || s.situation.type in types)
        }
        return ok(SituationResult(situations = list.map { it.situation }))
    }
}
